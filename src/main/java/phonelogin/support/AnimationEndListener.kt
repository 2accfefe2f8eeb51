/*
 * Adapts a plain callback to Animator.AnimatorListener by running it from onAnimationEnd; the
 * start, cancel and repeat events are ignored.
 */
package phonelogin.support

import android.animation.Animator

internal class AnimationEndListener(private val callback: () -> Unit) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        callback()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
