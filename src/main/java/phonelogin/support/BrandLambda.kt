/*
 * Supplies the device brand from Build.BRAND as a no-argument function.
 */
package phonelogin.support

import android.os.Build

internal object BrandLambda : () -> String {
    override fun invoke(): String = Build.BRAND
}
