/*
 * Checks for a VPN in two independent ways. One scans network interface names for tunnel-style
 * substrings. The other asks ConnectivityManager whether the active network carries the VPN
 * transport.
 */
package app.oblano.init;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

final class NetworkUtil {
    /**
     * 通过检查网络接口是否存在来判断 VPN 是否开启
     */
    static boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                // name keeps the name of the last interface that was up. An interface that is down
                // is therefore tested against that earlier name, never against its own.
                String name = "";
                for (NetworkInterface intf : Collections.list(niList)) {
                    if (intf.isUp()) {
                        name = intf.getName();
                    }
                    // 常见 VPN 接口名称判定
                    if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                        return true;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断当前活动网络是否使用 VPN 传输
     */
    static boolean isVpnTransport(Context context) {
        // Returns false when the service, the active network or its capabilities are missing.
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        if (cm != null) {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                if (caps != null) {
                    return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
        }
        return false;
    }
}
