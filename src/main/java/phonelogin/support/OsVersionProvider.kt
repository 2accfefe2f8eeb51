/*
 * Returns the Android release version string for the lazy PhoneLoginConstants.osVersion.
 */
package phonelogin.support

object OsVersionProvider : () -> String {
    override fun invoke(): String = android.os.Build.VERSION.RELEASE
}
