package phonelogin.support

/** Inflates the privacy dialog's views with the dialog's own inflater. */
internal class BindingInitializer(private val dialog: PrivacyDialog) : () -> PrivacyDialogBinding {
    override fun invoke(): PrivacyDialogBinding = PrivacyDialogBinding.inflate(dialog.layoutInflater)
}
