// Stand-in for CameraX's PreviewView (camera-view, an AAR): shows the latest frame of the Preview it is the surface of.
package androidx.camera.view

import android.content.Context
import android.widget.ImageView
import androidx.camera.core.Preview

class PreviewView(context: Context) : ImageView(context) {
    val surfaceProvider = Preview.SurfaceProvider { frame -> post { setImageBitmap(frame) } }
}
