// Stand-in for Coil's ImageRequest: whether to cross-fade the image in, and whom to tell of success.
package coil.request

class ImageRequest private constructor(
    internal val crossfade: Boolean,
    internal val onSuccess: (ImageRequest, SuccessResult) -> Unit,
) {
    class Builder internal constructor() {
        private var crossfade = false
        private var onSuccess: (ImageRequest, SuccessResult) -> Unit = { _, _ -> }

        fun crossfade(enable: Boolean) = apply { crossfade = enable }

        fun listener(onSuccess: (request: ImageRequest, result: SuccessResult) -> Unit) = apply { this.onSuccess = onSuccess }

        fun build() = ImageRequest(crossfade, onSuccess)
    }
}

/** A request's image was loaded and set. */
class SuccessResult internal constructor()
