package common

import phonelogin.listener.SingleProductFragment

/** The single product's agreement dialog: 0, confirming agrees and pays. */
class DialogCallback(private val index: Int, private val fragment: SingleProductFragment) : () -> Unit {
    override fun invoke() {
        if (index == 0) {
            fragment.binding?.ivAgree?.isSelected = true
            fragment.startPay()
        }
    }
}
