/*
 * Fetches an OAID from the Samsung device id service. It checks that the package exists and
 * returns the process-wide cached id when one is set. Otherwise it binds the service, waits up to
 * five seconds for the binder that BinderConnection puts into a one-slot queue, and issues a raw
 * transaction. Callers get false only when the package is missing; every other path reports true,
 * with null when no id was read.
 */
package app.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class SamsungIdProvider implements IdProvider {
    /**
     * Static, so every instance shares it; null or empty means not fetched yet.
     */
    public static String cachedId;
    /**
     * Capacity 1: it holds at most one binder, and a second put blocks until the first is taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public final BinderConnection connection = new BinderConnection();

    @Override
    public final void fetchId(Context context, OaidCallback callback) {
        boolean isSupport = isInstalled(context, "com.samsung.android.deviceidservice");
        if (!isSupport) {
            callback.onResult(false, null);
            return;
        }
        if (!TextUtils.isEmpty(cachedId)) {
            callback.onResult(true, cachedId);
            return;
        }

        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        // If bindService returns false, the wait is skipped and the call falls through to a null
        // result.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                // poll returns null when no binder arrives within five seconds; that path unbinds
                // and reports true with null.
                IBinder binder = binderQueue.poll(5, TimeUnit.SECONDS);
                if (binder != null) {
                    String oaid = null;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try {
                        // The request is the interface token and transaction code 1; readException
                        // rethrows a remote error before the string is read, and any failure
                        // leaves oaid null.
                        data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                        binder.transact(1, data, reply, 0);
                        reply.readException();
                        oaid = reply.readString();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }

                    // Cached even when null; a null or empty cache makes the next call bind again.
                    cachedId = oaid;
                    callback.onResult(true, oaid);
                    context.unbindService(connection);
                    return;
                }
                context.unbindService(connection);
                callback.onResult(true, null);
                return;
            } catch (Exception ignored) {
                // Interrupted while waiting for the binder; report no id below.
                context.unbindService(connection);
            }
        }
        callback.onResult(true, null);
    }

    private boolean isInstalled(Context context, String appPackage) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackage, 0);
            // Only presence is checked; any lookup failure counts as not installed.
            return packageInfo != null;
        } catch (Exception e) {
            return false;
        }
    }

    private final class BinderConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // put blocks while the queue already holds a binder that no fetch has taken.
                binderQueue.put(service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
