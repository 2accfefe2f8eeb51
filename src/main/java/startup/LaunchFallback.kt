package startup

import com.brarevo.zallevan.LauncherActivity

/**
 * Type 4: the launcher's 5 s fallback, which goes home.
 */
class LaunchFallback(private val type: Int, private val target: Any) : Runnable {
    override fun run() {
        when (type) {
            4 -> (target as LauncherActivity).navigateToHome()
        }
    }
}
