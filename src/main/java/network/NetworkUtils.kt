package network

import android.net.ConnectivityManager

/** The connectivity service, looked up once by the first network check. */
object NetworkUtils {
    var connectivityManager: ConnectivityManager? = null
}
