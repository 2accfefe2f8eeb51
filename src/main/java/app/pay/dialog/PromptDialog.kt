package app.pay.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView

/**
 * A prompt with a coin, which DispatchRunnable(kind 0) sets turning once posted.
 */
class PromptDialog(context: Context) : Dialog(context) {
    val binding = Binding(ImageView(context))

    init {
        setContentView(binding.coinView)
    }

    class Binding(val coinView: View)
}
