/*
 * Checks QRCodeScannerView with the camera provider that ProcessCameraProvider.getInstance
 * returns, whose takeFrame hands the scanner a bitmap as a captured frame. Frames hold codes drawn
 * with ZXing's QRCodeWriter, and each decoded rawValue is appended to scanned through the
 * startScanner callback. The tests cover plain decoding, starting again after the view is detached
 * and attached, and frames that arrive while the view is detached.
 */
package org.cyrovio.gms.vision.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.cyrovio.gms.ui.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QRCodeScannerViewTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * get() blocks until the provider future completes.
     */
    private val camera = ProcessCameraProvider.getInstance(activity).get()
    private val scanned = ArrayList<String>()

    private fun qrFrame(text: String): Bitmap {
        // The 240×240 module matrix is drawn black onto a white 320×240 frame, shifted 40 px
        // right, which leaves a 40 px white margin on each side.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (y in 0 until 240) for (x in 0 until 240) if (matrix[x, y]) frame.setPixel(x + 40, y, Color.BLACK)
        return frame
    }

    private fun start(scanner: QRCodeScannerView) {
        // Idling lets the camera binding posted to the main looper finish before any frame is
        // sent.
        scanner.startScanner { scanned += it.rawValue }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun qrCodeInAFrameReachesTheCallback() {
        val scanner = QRCodeScannerView(activity).also { activity.setContentView(it) }
        start(scanner)
        // A flat gray frame holds no code; the assertion below shows it added nothing.
        camera.takeFrame(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) })
        camera.takeFrame(qrFrame("https://example.org/pair?code=42"))
        waitFor { scanned.isNotEmpty() }
        // The plain frame went first and gave nothing.
        assertEquals(listOf("https://example.org/pair?code=42"), scanned)
    }

    @Test
    fun scannerStartedAgainAfterDetachingStillDecodes() {
        val scanner = QRCodeScannerView(activity).also { activity.setContentView(it) }
        start(scanner)
        // Replacing the content view detaches the scanner; it is then attached and started again.
        activity.setContentView(FrameLayout(activity))
        activity.setContentView(scanner)
        start(scanner)
        camera.takeFrame(qrFrame("again"))
        waitFor { scanned.isNotEmpty() }
        assertEquals(listOf("again"), scanned)
    }

    @Test
    fun detachedScannerLetsTheCameraGoAndDecodesAgainOnceAttached() {
        val scanner = QRCodeScannerView(activity).also { activity.setContentView(it) }
        start(scanner)
        // The frame below arrives while the scanner is detached and must not be decoded.
        activity.setContentView(FrameLayout(activity))
        camera.takeFrame(qrFrame("away"))
        // The scanner is attached again without another startScanner call, so it resumes decoding
        // on its own once attached.
        activity.setContentView(scanner)
        shadowOf(Looper.getMainLooper()).idle()
        camera.takeFrame(qrFrame("back"))
        waitFor { scanned.isNotEmpty() }
        assertEquals(listOf("back"), scanned)
    }
}
