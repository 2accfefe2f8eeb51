/*
 * Tracks internet connectivity through the system ConnectivityManager, taken from the application
 * context. lazyInstance builds its one monitor under a lock through NewInstanceProvider, so
 * concurrent first calls share a single instance.
 */
package phonelogin.support;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.core.content.ContextCompat;

import com.callaren.phonelogin.PhoneLoginHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Holds the connection state read once at construction. The shared monitor is created on
 * first use.
 */
public final class NetworkStateMonitor {
    public final ConnectivityManager connectivityManager;

    public boolean isConnected;

    public static final Lazy<NetworkStateMonitor> lazyInstance;

    static {
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NewInstanceProvider.INSTANCE);
    }

    public NetworkStateMonitor() {
        this.connectivityManager = ContextCompat.getSystemService(PhoneLoginHelper.INSTANCE.getApplication(), ConnectivityManager.class);
        NetworkCapabilities capabilities;
        boolean connected;
        // Connected only when the manager exists, the active network reports capabilities, and
        // those include NET_CAPABILITY_INTERNET; failing any of these gives false.
        if (this.connectivityManager != null
                && (capabilities = this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork())) != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            connected = true;
        } else {
            connected = false;
        }

        this.isConnected = connected;
        if (this.connectivityManager != null) {
            // The default-network callback is given this instance; with no manager, nothing is
            // registered and isConnected keeps its initial value.
            this.connectivityManager.registerDefaultNetworkCallback(new NetworkChangeCallback(this));
        }
    }
}
