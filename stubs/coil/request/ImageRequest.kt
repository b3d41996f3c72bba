// Stand-in for Coil's ImageRequest: what to load into a view, whether to cross-fade it in, and whom to tell of success.
package coil.request

import android.graphics.drawable.Drawable

class ImageRequest private constructor(
    val data: Any?,
    internal val crossfade: Boolean,
    internal val onSuccess: (ImageRequest, SuccessResult) -> Unit,
) {
    class Builder internal constructor(private val data: Any?) {
        private var crossfade = false
        private var onSuccess: (ImageRequest, SuccessResult) -> Unit = { _, _ -> }

        fun crossfade(enable: Boolean) = apply { crossfade = enable }

        fun listener(onSuccess: (request: ImageRequest, result: SuccessResult) -> Unit) = apply { this.onSuccess = onSuccess }

        fun build() = ImageRequest(data, crossfade, onSuccess)
    }
}

/** The image that a request loaded. */
class SuccessResult(val drawable: Drawable, val request: ImageRequest)
