/*
 * Fades the splash screen's view from alpha 1 to 0 over 300 ms once the splash exits, and passes
 * its provider to LauncherActivity.SplashExitListener.
 */
package startup

import android.animation.ObjectAnimator
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import com.brarevo.zallevan.LauncherActivity

/**
 * Fades the splash view out, then removes it.
 */
class SplashExitAnimator : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        ObjectAnimator.ofFloat(splashScreenViewProvider.view, "alpha", 1f, 0f).apply {
            duration = 300L
            // The listener is added before start(), so it receives the animation's start and end
            // events.
            addListener(LauncherActivity.SplashExitListener(splashScreenViewProvider))
            start()
        }
    }
}
