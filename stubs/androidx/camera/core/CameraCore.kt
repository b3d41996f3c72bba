// Stand-in for CameraX camera-core (an AAR): the use cases that QRCodeScannerView binds. The camera itself is
// ProcessCameraProvider's stand-in, which hands each frame that a caller gives it to the bound use cases.
package androidx.camera.core

import android.graphics.Bitmap
import java.util.concurrent.Executor

abstract class UseCase {
    internal abstract fun take(frame: Bitmap)
}

class CameraSelector private constructor() {
    companion object {
        /** The device's one camera. */
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

/** A camera frame held for analysis; closing it lets the next one through. */
interface ImageProxy : AutoCloseable {
    fun toBitmap(): Bitmap
    override fun close()
}

/** Shows the frames on the surface of its provider. */
class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        fun onFrame(frame: Bitmap)
    }

    class Builder {
        fun build() = Preview()
    }

    @Volatile
    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    override fun take(frame: Bitmap) {
        surfaceProvider?.onFrame(frame)
    }
}

/**
 * Hands the frames one at a time to its analyzer on the analyzer's executor. Frames that arrive while the analyzer
 * holds one wait; with STRATEGY_KEEP_ONLY_LATEST only the newest of them does.
 */
class ImageAnalysis private constructor(private val strategy: Int) : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        private var strategy = STRATEGY_BLOCK_PRODUCER

        fun setBackpressureStrategy(strategy: Int) = apply { this.strategy = strategy }

        fun build() = ImageAnalysis(strategy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null
    private val waiting = ArrayDeque<Bitmap>()
    private var busy = false

    @Synchronized
    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
        if (!busy) next()
    }

    @Synchronized
    override fun take(frame: Bitmap) {
        if (strategy == STRATEGY_KEEP_ONLY_LATEST) waiting.clear()
        waiting.addLast(frame)
        if (!busy) next()
    }

    private fun next() {
        val analyzer = analyzer ?: return
        val frame = waiting.removeFirstOrNull()
        busy = frame != null
        if (frame != null) executor!!.execute { analyzer.analyze(Frame(frame)) }
    }

    private inner class Frame(private val bitmap: Bitmap) : ImageProxy {
        private var closed = false

        override fun toBitmap() = bitmap

        override fun close() = synchronized(this@ImageAnalysis) {
            if (!closed) {
                closed = true
                next()
            }
        }
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val STRATEGY_BLOCK_PRODUCER = 1
    }
}
