package dialog

import com.base.subscribe.base.SubBasePaySuccessDialog

/**
 * The product page's purchase success dialog.
 */
class PaySuccessDialog : SubBasePaySuccessDialog()
