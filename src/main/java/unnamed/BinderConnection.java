/*
 * Connects a bound service to its client: on connect it stores the binder's RemoteService proxy in
 * the host and then wakes one thread waiting on the host's lock. On disconnect it clears the
 * proxy.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BinderConnection implements ServiceConnection {
    public final ServiceBinderClient host;

    public BinderConnection(final ServiceBinderClient host) {
        this.host = host;
    }

    @Override
    public void onServiceConnected(final ComponentName className, final IBinder b) {
        this.host.service = RemoteService.Stub.asInterface(b);
        synchronized (this.host.lock) {
            this.host.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(final ComponentName className) {
        this.host.service = null;
    }
}
