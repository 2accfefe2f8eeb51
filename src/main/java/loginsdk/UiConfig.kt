package loginsdk

import android.graphics.drawable.Drawable

/** Texts and images of the one-key login page. */
class UiConfig(
    val protocolText: String,
    val privacyPolicyText: String,
    val oneKeyLoginText: String,
    val codeLoginTitle: String,
    val smsLoginIcon: Drawable,
    val verifyDialogTitle: String,
    val agreeText: String,
    val cancelBackground: Drawable,
    val cancelText: String
)
