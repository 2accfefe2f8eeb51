package app.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/** The bound HeyTap OpenID service, shared by every lookup; lock is notified once it is bound. */
public final class HeyTapClient {
    public volatile IdService service;
    public final Object lock = new Object();
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = new IdService.Stub.Proxy(binder);
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public String queryOaid(Context context) throws RemoteException {
        return service.getId(context.getPackageName());
    }

    public static final class Holder {
        public static final HeyTapClient INSTANCE = new HeyTapClient();
    }
}
