/*
 * Builds the About screen: a toolbar, back and feedback rows, a tappable version line, and two
 * text views whose embedded ClickableSpans open web pages. Each link span is paired with
 * LinkMovementMethod on its TextView. Each span overrides updateDrawState without calling super,
 * so links draw in the black_002953 color with no underline and no shadow. All of this happens
 * once in initView, after inflateLayout has set binding.
 */
package com.brarevo.zallevan

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import base.BaseActivity
import com.base.subscribe.template.ClickDispatcher
import com.base.subscribe.module.web.WebClientActivity
import app.databinding.AboutBinding
import listener.BackClickListener
import listener.VersionClickListener

class AboutActivity : BaseActivity(){

    /**
     * Set in inflateLayout and read in initView, so inflateLayout must run first or the access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AboutBinding


    companion object {
        const val FLAG_NONE = 0
    }

    var counter = 0

    override fun inflateLayout(): View {
        binding = AboutBinding.inflate(layoutInflater)
        return binding.root
    }



    override fun initView() {
        val toolbar = binding.toolbar
        toolbar.setup()
          toolbar.setTitle(getString(R.string.about_title))
        toolbar.setTitleTypeFace(Typeface.DEFAULT_BOLD)
        binding.backItem.setOnClickListener(BackClickListener(3,this))
        binding.feedbackItem.setOnClickListener(ClickDispatcher(1,this))
        // The version name comes from this app's own PackageInfo and is formatted into the
        // about_version string.
        val version = getString(R.string.about_version, packageManager.getPackageInfo(packageName, 0).versionName)
        binding.versionText.text = version
        binding.versionText.setOnClickListener(VersionClickListener(2,this))

        val privacyTitle = getString(R.string.ddjl_app_w_p_p_u)
        val termTitle = getString(R.string.ddjl_app_w_u_a_u)
        val fullText = getString(R.string.ddjl_privacy_text, privacyTitle, termTitle)

        val span = SpannableString(fullText)

        val privacyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebClientActivity.launch(
                    this@AboutActivity,
                    R.string.ddjl_app_w_p_p_u,
                    "https://docs.example/privacy_policy.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getResources().getColor(R.color.black_002953)
                ds.clearShadowLayer()
            }
        }
        // The privacy span always starts at index 0, so it marks the right text only when the
        // formatted string begins with privacyTitle.
        span.setSpan(privacyClick, 0, privacyTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Example: with privacyTitle "Privacy" and termTitle "Terms", the text "Privacy and Terms"
        // gives termStart 12 and a span over 12..17. If termTitle is absent, indexOf returns -1
        // and setSpan rejects the negative start.
        val termStart = fullText.indexOf(termTitle)
        val termClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebClientActivity.launch(
                    this@AboutActivity,
                    R.string.ddjl_app_w_u_a_u,
                    "https://docs.example/user_agreement.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getResources().getColor(R.color.black_002953)
                ds.clearShadowLayer()
            }
        }
        span.setSpan(
            termClick,
            termStart,
            termStart + termTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.privacyText.text = span
        // Without LinkMovementMethod the TextView passes no taps to the ClickableSpans, so the
        // links would not open.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        val beianContent = getString(R.string.ddjl_app_f_n)
        val spannable = SpannableString(beianContent)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Unlike the two spans above, this one builds the Intent directly and passes the
                // address in a "url" extra with no title resource.
                startActivity(Intent(this@AboutActivity, WebClientActivity::class.java).putExtra("url", "https://beian.miit.gov.cn"))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getResources().getColor(R.color.black_002953)
                ds.clearShadowLayer()
            }
        }, 0, beianContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.beianText.text = spannable
        binding.beianText.movementMethod = LinkMovementMethod.getInstance()
    }
}
