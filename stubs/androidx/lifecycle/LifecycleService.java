// Stand-in for androidx.lifecycle.LifecycleService (lifecycle-service, an AAR that Maven can't put
// on a class path): a Service that is a LifecycleOwner, moving its LifecycleRegistry as Android
// creates, binds and destroys it.
package androidx.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LifecycleService extends Service implements LifecycleOwner {
  private final LifecycleRegistry registry = new LifecycleRegistry(this);

  @Override
  public void onCreate() {
    registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    super.onCreate();
  }

  @Override
  public IBinder onBind(Intent intent) {
    registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    return null;
  }

  @Override
  public void onDestroy() {
    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    super.onDestroy();
  }

  @Override
  public Lifecycle getLifecycle() {
    return registry;
  }
}
