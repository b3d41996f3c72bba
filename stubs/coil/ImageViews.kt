// Stand-in for Coil's ImageView.load: fetches the image at a URL off the main thread, decodes it and sets it on the view; the newest request of a view wins.
package coil

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.util.CoilUtils
import java.net.HttpURLConnection
import java.net.URL
import java.util.WeakHashMap
import java.util.concurrent.Executors

/** The request each view waits for, touched on the main thread only; CoilUtils.dispose removes it. */
internal val pending = WeakHashMap<ImageView, ImageRequest>()

private val fetcher = Executors.newFixedThreadPool(4) { Thread(it, "coil-fetch").apply { isDaemon = true } }
private val main = Handler(Looper.getMainLooper())
private const val TIMEOUT_MILLIS = 15_000
private const val CROSSFADE_MILLIS = 100

fun ImageView.load(data: String, builder: ImageRequest.Builder.() -> Unit = {}) {
    CoilUtils.dispose(this)
    val request = ImageRequest.Builder().apply(builder).build()
    pending[this] = request
    val view = this
    fetcher.execute {
        val bitmap = try {
            val connection = URL(data).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            try {
                if (connection.responseCode in 200..299) connection.inputStream.use(BitmapFactory::decodeStream) else null
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.w("coil", "Failed to load $data", e)
            null
        } ?: return@execute
        main.post {
            // A disposed or newer request leaves the view alone.
            if (pending[view] !== request) return@post
            pending.remove(view)
            val drawable = BitmapDrawable(view.resources, bitmap)
            view.setImageDrawable(if (request.crossfade) crossfade(drawable) else drawable)
            request.onSuccess(request, SuccessResult())
        }
    }
}

private fun crossfade(drawable: Drawable) =
    TransitionDrawable(arrayOf(ColorDrawable(Color.TRANSPARENT), drawable)).apply { startTransition(CROSSFADE_MILLIS) }
