/*
 * Shows a page whose text links the privacy policy and the user agreement, with a button that
 * opens a consent dialog on the way to SMS login. onCreateView inflates the layout and keeps the
 * button in binding. onViewCreated adds the back handler, builds the clickable agreement text from
 * PhoneLoginHelper.mProtocolParams, and wires the button to onViewClick. clickPrivacy opens a URL
 * together with its title through DisplayUtils.goToWeb.
 */
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import kotlin.jvm.internal.Ref
import phonelogin.support.NoSmsBackCallback
import phonelogin.support.PrivacyClickListener
import phonelogin.support.PrivacyDialog
import phonelogin.support.NoSmsLoginSelectAction
import util.DisplayUtils

/**
 * The login page without SMS code login: help for a code that does not come, the agreements and
 * the SMS login entry, which asks for consent first.
 */
class PlNoSmsFrag : Fragment(), Bean {
    class Binding(val smsLoginView: View)

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.pl_frag_no_sms_layout, container, false)
        binding = Binding(view.findViewById(R.id.smsLoginView))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and a recreated view does not add a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NoSmsBackCallback(this))
        val color = ContextCompat.getColor(requireContext(), R.color.color_2782FF)
        // The titles are wrapped in 《》, and the same strings are searched for below, so the format
        // string must keep them unchanged.
        val privacy = "《${getString(R.string.str_pl_privacy_policy)}》"
        val protocol = "《${getString(R.string.str_pl_str_protocol)}》"
        val text = SpannableString(getString(R.string.str_pl_code_verify_user_info, privacy, protocol))
        val links = mapOf(
            privacy to PhoneLoginHelper.mProtocolParams.privacyPolicyUrl,
            protocol to PhoneLoginHelper.mProtocolParams.userAgreementUrl
        )
        links.forEach { (title, url) ->
            val start = text.indexOf(title)
            // The URL is wrapped in a Ref.ObjectRef because PrivacyClickListener takes it in that
            // form.
            val urlRef = Ref.ObjectRef<String>().apply { element = url }
            text.setSpan(PrivacyClickListener(color, this, urlRef, title), start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.findViewById<TextView>(R.id.agreeInfo).apply {
            this.text = text
            movementMethod = LinkMovementMethod.getInstance()
        }
        // binding was set in onCreateView, so it is non-null here. onViewClick receives the tapped
        // view but uses only the fragment.
        binding?.smsLoginView?.setOnClickListener { onViewClick(this, it) }
    }

    /** Opens an agreement under its title. */
    fun clickPrivacy(url: String, title: String) {
        DisplayUtils.goToWeb(requireActivity(), Bundle().apply {
            putString("url", url)
            putString("title", title)
        })
    }

    companion object {
        fun onViewClick(frag: PlNoSmsFrag, view: View?) {
            // SMS login does not start here. The dialog is shown with a NoSmsLoginSelectAction for
            // this fragment.
            PrivacyDialog(frag.requireContext(), NoSmsLoginSelectAction(frag)).show()
        }
    }
}
