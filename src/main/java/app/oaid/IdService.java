/*
 * Binder interface for a service that returns an id per package. Its Stub.Proxy holds a remote
 * IBinder and marshals each getId call into one blocking transaction.
 */
package app.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdService extends IInterface {
    /** The OAID the service keeps for the calling package. */
    String getId(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IdService {
        /**
         * Proxy holds the remote binder and asks it for the id with this call, counted from
         * FIRST_CALL_TRANSACTION.
         */
        public static final int TRANSACTION_getId = 0;

        public static final class Proxy implements IdService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getId(String packageName) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The request holds just the package name string and the reply is read as one
                    // string, so the remote side must use exactly this layout.
                    data.writeString(packageName);
                    // With TRANSACTION_getId at 0 this sends code FIRST_CALL_TRANSACTION, which is
                    // 1; flags 0 makes a blocking two-way call.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION + TRANSACTION_getId, data, reply, 0);
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
