/*
 * Fetches an OAID from the HeyTap open-ID service, and must run off the main thread. It checks
 * that the package is installed, binds the shared client's service if it has no binder yet, waits
 * up to three seconds, then queries the id. A missing package gives false with null. Otherwise the
 * result is true with the id, or true with an empty string on timeout or RemoteException.
 */
package app.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

public final class HeyTapIdProvider implements IdProvider {
    @Override
    public final void fetchId(Context context, OaidCallback callback) {
        boolean isSupport = isInstalled(context.getApplicationContext(), "com.heytap.openid");
        if (!isSupport) {
            callback.onResult(false, null);
            return;
        }
        // The client is a shared singleton, so locking on it serialises concurrent fetches and
        // stops them binding twice.
        HeyTapClient client = HeyTapClient.Holder.INSTANCE;
        Context appContext = context.getApplicationContext();
        String oaid;
        synchronized (client) {
            // Service connection callbacks normally arrive on the main thread, so waiting there
            // would block their delivery.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if (client.service == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                if (appContext.bindService(intent, client.connection, Context.BIND_AUTO_CREATE)) {
                    // Wait up to three seconds for the service connection to deliver the binder.
                    synchronized (client.lock) {
                        try {
                            client.lock.wait(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Either the bind was refused or no binder arrived within 3000 ms; this reports
                // supported with an empty id.
                if (client.service == null) {
                    oaid = "";
                    callback.onResult(true, oaid);
                    return;
                }
            }
            try {
                // A RemoteException from the query is logged and turned into an empty id.
                oaid = client.queryOaid(appContext);
            } catch (RemoteException e) {
                e.printStackTrace();
                oaid = "";
            }
        }
        callback.onResult(true, oaid);
    }

    private boolean isInstalled(Context context, String pkgName) {
        boolean isExistOp = false;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkgName, 0);
            // From API 28 the long version code is read; either way any installed version of 1 or
            // more counts, and a failed lookup leaves false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                isExistOp = pi != null && pi.getLongVersionCode() >= 1;
            } else {
                isExistOp = pi != null && pi.versionCode >= 1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isExistOp;
    }
}
