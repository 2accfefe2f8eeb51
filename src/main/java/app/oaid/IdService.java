package app.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IdService extends IInterface {
    abstract class Stub extends Binder implements IdService {
        /**
         * Proxy2 only holds the remote binder and returns it from asBinder; it declares no calls
         * of its own.
         */
        public static final int TRANSACTION_getId = 0;

        public static final class Proxy2 implements IdService {
            public final IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
