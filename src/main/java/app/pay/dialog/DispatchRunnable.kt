package app.pay.dialog

import android.view.KeyEvent

import anim.AnimatorHolder
import com.google.android.material.search.SearchView
import app.activity.PopupDialog

// Runs one of several posted actions on the given target, chosen by kind
class DispatchRunnable(private val target: KeyEvent.Callback, private val kind: Int) : Runnable {

    /**
     * Kind 0 expects a PromptDialog and 1 a SearchView; any other value expects a
     * PopupDialog. A target of the wrong type throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as PromptDialog
                AnimatorHolder.playAnimation(dialog.binding.coinView)
            }
            1 -> {
                (target as SearchView).requestFocusAndShowKeyboard()
            }
            else -> {
                (target as PopupDialog).dismiss()
            }
        }
    }
}
