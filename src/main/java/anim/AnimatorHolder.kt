package anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * The pay buttons' animations, held so the dialog that started them can cancel them.
 */
object AnimatorHolder {
    var animatorSet: AnimatorSet? = null
    var coinAnimation: Animator? = null

    /** Breathing pulse on the view: 1 to 1.08 and back, repeated until cancelled. */
    fun startAnimation(view: View?) {
        view ?: return
        animatorSet?.cancel()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.08f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.08f, 1f)
        listOf(scaleX, scaleY).forEach { it.repeatCount = ValueAnimator.INFINITE }
        animatorSet = AnimatorSet().apply {
            duration = 1000L
            playTogether(scaleX, scaleY)
            start()
        }
    }

    /** The coin's turn about its vertical axis, repeated until cancelled. */
    fun playAnimation(view: View) {
        coinAnimation?.cancel()
        coinAnimation = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, 360f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
