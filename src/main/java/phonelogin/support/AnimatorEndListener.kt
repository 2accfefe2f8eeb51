/*
 * Adapts a Kotlin callback to Animator.AnimatorListener and runs it only from onAnimationEnd.
 */
package phonelogin.support

import android.animation.Animator

class AnimatorEndListener(private val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation still
     * runs the callback.
     */
    override fun onAnimationEnd(animation: Animator) {
        callback.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
