/*
 * Edits one text value on a single screen: TextEditLauncher builds the intent, always sending the
 * value as the hint but as the starting text only when Home's matching watermark part counts as
 * modified. onCreate reads those extras, fills the field and leaves saving to ActionClickListener.
 * The result reaches the caller through the launcher it passed.
 */
package com.zallevan.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.databinding.TextEditBinding
import app.ui.click.ActionClickListener

/**
 * Edits one watermark property's text; the label names the property.
 */
class TextEditActivity : AppCompatActivity() {

    lateinit var binding: TextEditBinding
    var originalText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TextEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        originalText = intent.getStringExtra("value")
        binding.labelText.text = intent.getStringExtra("label")
        binding.editText.hint = intent.getStringExtra("hint")
        binding.editText.setText(originalText)
        // Puts the cursor after the last character; with no value extra the field is empty and the
        // cursor sits at 0.
        binding.editText.setSelection(binding.editText.text.length)
        binding.backButton.setOnClickListener { finish() }
        binding.saveButton.setOnClickListener(ActionClickListener(4, this))
    }

    object TextEditLauncher {
        fun launch(
            activity: Activity,
            type: Int,
            label: String?,
            value: String,
            fromDoubleClick: Boolean,
            launcher: ActivityResultLauncher<Intent>,
        ) {
            // Nothing entered yet: Home's property still holds its template's placeholder, which
            // becomes the hint of an empty field.
            val entered = (activity as? HomeActivity)?.binding?.watermarkSuit?.watermarkView?.watermarkInfo?.parts
                ?.firstOrNull { it.type.ordinal == type }?.isModified != false
            // A null anywhere in the chain counts as entered and keeps the value: not a
            // HomeActivity, or no part whose type ordinal equals type. For example, an unmodified
            // part with value "Site A" sends empty text and the hint "Site A".
            launcher.launch(
                Intent(activity, TextEditActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("label", label)
                    .putExtra("value", if (entered) value else "")
                    .putExtra("hint", value)
                    .putExtra("fromDoubleClick", fromDoubleClick)
            )
        }
    }
}
