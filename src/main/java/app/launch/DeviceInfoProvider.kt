/*
 * Implements IdProvider by reading the OAID and Android id through AppInfo with the application
 * context; reset does nothing and the installer package is empty.
 */
package app.launch

import app.oblano.init.IdProvider
import com.brarevo.zallevan.AppInitializer
import app.oaid.AppInfo

/**
 * Supplies the OAID and the Android id.
 */
class DeviceInfoProvider(
    private val owner: AppInitializer
) : IdProvider {
    override fun reset() {
    }

    override fun getInstallerPackage(): String = ""

    override fun getOaid(): String? = AppInfo.getOaid(owner.app.applicationContext)

    override fun getAndroidId(): String? = AppInfo.getAndroidId(owner.app.applicationContext)
}
