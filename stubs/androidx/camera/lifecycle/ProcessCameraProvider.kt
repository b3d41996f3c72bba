// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle, an AAR). The camera is a device: here it is one
// camera whose sensor is takeFrame. It binds use cases to a lifecycle and, while that lifecycle is started, hands
// each frame that a caller gives it (a Bitmap, e.g. one holding a QR code) to the use cases bound.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = LinkedHashMap<UseCase, LifecycleOwner>()

    fun bindToLifecycle(owner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        synchronized(bound) { useCases.forEach { bound[it] = owner } }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) synchronized(bound) { bound.values.removeAll { it == owner } }
        })
    }

    fun unbindAll() = synchronized(bound) { bound.clear() }

    /** A frame from the camera's sensor. */
    fun takeFrame(frame: Bitmap) {
        val open = synchronized(bound) { bound.filterValues { it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }.keys }
        open.forEach { it.take(frame) }
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
