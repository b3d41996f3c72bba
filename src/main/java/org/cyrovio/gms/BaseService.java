package org.cyrovio.gms;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.LifecycleService;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import org.cyrovio.gms.common.GmsService;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * A service that clients bind through its intent action. onBind hands the client an
 * IGmsServiceBroker; the client's GetServiceRequest for one of the services offered here goes to
 * handleServiceRequest, still on the binder thread and with the client's calling identity, and
 * the subclass answers through the client's IGmsCallbacks. Exceptions reach the client.
 */
public abstract class BaseService extends LifecycleService {
  protected final String TAG;
  private final Set<GmsService> services;
  private final IGmsServiceBroker.Stub broker = new IGmsServiceBroker.Stub() {
    @Override
    public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
      GmsService service = GmsService.byServiceId(request.serviceId);
      if (service == null || !services.contains(service)) {
        throw new IllegalArgumentException("Service " + request.serviceId + " is not offered by " + TAG);
      }
      handleServiceRequest(callbacks, request, service);
    }
  };

  public BaseService(String tag, GmsService... services) {
    this.TAG = tag;
    this.services = EnumSet.copyOf(Arrays.asList(services));
  }

  @Override
  public IBinder onBind(Intent intent) {
    super.onBind(intent);
    Log.d(TAG, "onBind: " + intent);
    return broker.asBinder();
  }

  public abstract void handleServiceRequest(IGmsCallbacks callback, GetServiceRequest request, GmsService service) throws RemoteException;
}
