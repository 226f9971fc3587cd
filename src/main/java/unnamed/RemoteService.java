package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The remote service BinderConnection binds to, in the form AIDL gives it. */
public interface RemoteService extends IInterface {

    abstract class Stub extends Binder implements RemoteService {
        public static final String DESCRIPTOR = "unnamed.RemoteService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is in this process, else a proxy that talks to it. */
        public static RemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteService) {
                return (RemoteService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static final class Proxy implements RemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
