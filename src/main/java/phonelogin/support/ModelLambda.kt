/*
 * Supplies the device model from Build.MODEL as a no-argument function.
 */
package phonelogin.support

import android.os.Build

internal object ModelLambda : () -> String {
    override fun invoke(): String = Build.MODEL
}
