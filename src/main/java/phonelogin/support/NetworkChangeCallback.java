/*
 * Keeps a shared NetworkStateMonitor's isConnected flag current from ConnectivityManager
 * callbacks. A capability change sets it from the internet capability, and a lost network clears
 * it.
 */
package phonelogin.support;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Keeps the monitor's isConnected in step with the default network.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateMonitor monitor;

    public NetworkChangeCallback(NetworkStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // A network that stays up but drops internet turns the flag false here, not in onLost.
        monitor.isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    public void onLost(Network network) {
        monitor.isConnected = false;
    }
}
