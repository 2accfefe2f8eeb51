/*
 * Non-cancelable dialog whose binding DialogBindingFactory builds lazily on first access; its
 * confirm button runs onConfirm, when set, then dismisses.
 */
package app.launch

import android.app.Dialog
import com.brarevo.zallevan.R
import com.zallevan.home.HomeActivity
import app.databinding.ConfirmDialogBinding

class ConfirmDialog(context: HomeActivity) : Dialog(context, R.style.Dialog) {
    var onConfirm: (() -> Unit)? = null
    private val binding: ConfirmDialogBinding by lazy(DialogBindingFactory(this))

    init {
        setContentView(binding.root)
        setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        // Kind 0 selects DialogClickListener's confirm branch.
        binding.confirmButton.setOnClickListener(DialogClickListener(this, kind = 0))
    }
}
