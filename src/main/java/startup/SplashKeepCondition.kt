package startup

import androidx.core.splashscreen.SplashScreen
import com.brarevo.zallevan.LauncherActivity

/**
 * Keeps the launcher's splash on screen until the consent dialog shows.
 */
class SplashKeepCondition(private val activity: LauncherActivity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = activity.agreedEarlier.get()
}
