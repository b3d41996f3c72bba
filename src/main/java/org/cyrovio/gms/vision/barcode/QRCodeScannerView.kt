/*
 * Stacks a camera preview under a corner-bracket overlay and, once startScanner is called, binds
 * the back camera's preview and an image analysis stream to the hosting context's lifecycle.
 * Frames are analyzed on a single background executor by QRCodeAnalyzer, and each decoded barcode
 * is posted to the main thread and handed to the stored callback. Detaching unbinds the camera and
 * shuts the executor down; reattaching restarts the camera only if a callback was set.
 */
package org.cyrovio.gms.vision.barcode

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.internal.Barcode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.cyrovio.gms.vision.core.R

/**
 * A rear-camera preview that decodes barcodes on-device and reports them through the given callback.
 */
class QRCodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val previewView: PreviewView = PreviewView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }
    /**
     * Assigned by each startCamera call, so onDetachedFromWindow checks isInitialized before
     * unbinding.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Stays set after detach, which lets onAttachedToWindow tell a started scanner from one never
     * started.
     */
    private var onQRCodeScanned: ((Barcode) -> Unit)? = null
    private var cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    init {

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.QRCodeScannerView,
            defStyleAttr,
            0
        )

        // Falls back to white when the attribute is absent; the TypedArray is recycled right after
        // this read.
        val frameColor = a.getColor(R.styleable.QRCodeScannerView_frameColor, Color.WHITE)
        a.recycle()

        addView(previewView)
        // Added second, so the overlay draws above the preview.
        addView(ScanOverlayView(context, frameColor))
    }
    fun startScanner(onScanned: (Barcode) -> Unit) {
        this.onQRCodeScanned = onScanned
        startCamera()
    }

    private fun startCamera() {
        // Detaching shut the executor down; the analyzer of a new start needs a live one.
        if (cameraExecutor.isShutdown) cameraExecutor = Executors.newSingleThreadExecutor()
        cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, after the future completes, so get() does not
        // block.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(previewView.surfaceProvider)
            }

            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build().apply {
                    // Analysis runs on cameraExecutor; post moves delivery to the UI thread, where
                    // the callback is read at that moment.
                    setAnalyzer(cameraExecutor, QRCodeAnalyzer { barcode ->
                        post {
                            onQRCodeScanned?.invoke(barcode)
                        }
                    })
                }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Clears use cases from an earlier start so that a restart does not stack
                // bindings.
                cameraProvider.unbindAll()
                // The context must be a LifecycleOwner; otherwise the cast throws inside the try
                // and the error is only printed.
                cameraProvider.bindToLifecycle(
                    context as LifecycleOwner,
                    cameraSelector,
                    preview,
                    analysis
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(context))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A scanner that was running when detached resumes once attached again.
        if (onQRCodeScanned != null && cameraExecutor.isShutdown) startCamera()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (::cameraProviderFuture.isInitialized && cameraProviderFuture.isDone) {
            cameraProviderFuture.get().unbindAll()
        }
        // A shut-down executor is the signal startCamera and onAttachedToWindow use to create a
        // fresh one.
        cameraExecutor.shutdown()
    }
}
