/*
 * Shows the user's auto-renewing subscription and lets them cancel it. Each resume calls
 * refreshState, which runs SubscribeStatusQuery. Its callback hands the info and channel type to
 * bind, which fills the views and stores payChannel. The close button shows the cancel dialog only
 * while payChannel is not -1, and confirming runs CancelSubscribeTask in the fragment's lifecycle
 * scope.
 */
package app.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.R
import com.base.subscribe.template.SubDefaultCancelRenewalDialog
import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.launch
import util.DateFormatter
import util.DisplayUtils

/**
 * The renewal manager's auto-renewal tab: the renewing subscription (Honor, then Huawei, then
 * Alipay), and its cancel while it renews.
 */
class AutoRenewalFragment : Fragment() {
    /** The pay channel of the renewing subscription, -1 when none renews. */
    var payChannel = -1
    /**
     * Null until onViewCreated, so a query answer that arrives before that is dropped by bind.
     */
    var viewHolder: ViewHolder? = null

    class ViewHolder(view: View) {
        val price: TextView = view.findViewById(R.id.renewal_price)
        val date: TextView = view.findViewById(R.id.renewal_date)
        val channel: TextView = view.findViewById(R.id.renewal_pay_channel)
        val closeView: TextView = view.findViewById(R.id.tv_renewal_manager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sub_renewal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder = ViewHolder(view).apply {
            closeView.setOnClickListener {
                // -1 means nothing renews, so there is nothing to cancel.
                if (payChannel == -1) return@setOnClickListener
                SubDefaultCancelRenewalDialog(requireContext()).apply {
                    setOnClickCancelRenewal { lifecycleScope.launch { CancelSubscribeTask.run(this@AutoRenewalFragment) } }
                }.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Querying again on every resume picks up a cancel done here or elsewhere.
        refreshState()
    }

    fun refreshState() {
        lifecycleScope.launch {
            SubscribeStatusQuery.query(this) { info, type -> bind(info, type) }
        }
    }

    private fun bind(info: SubscribeInfo?, type: Int) {
        val holder = viewHolder ?: return
        // Stored before the null check, so the close button's guard follows whatever type the
        // query reported, even without info.
        payChannel = type
        if (info == null) {
            holder.price.setText(R.string.str_no_auto_renewal)
            holder.date.setText(R.string.str_no_auto_renewal)
            holder.channel.setText(R.string.str_no_auto_renewal)
            holder.channel.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF808080))
            holder.closeView.setText(R.string.str_close)
            return
        }
        // A null amount or nextTime leaves that view's previous text in place.
        info.amount?.let { holder.price.text = DisplayUtils.formatPrice(it) }
        // nextTime goes through toLong, so a non-numeric string throws NumberFormatException.
        info.nextTime?.let { holder.date.text = DateFormatter.format("yyyy.MM.dd HH:mm", it.toLong()) }
        holder.channel.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        // For example, type 5 shows the Huawei label, and an unknown type shows empty text.
        holder.channel.text = when (type) {
            0 -> getString(R.string.we_chat_pay)
            1 -> getString(R.string.zhi_fu_bao_pay)
            5 -> getString(R.string.sub_pay_hua_wei)
            7 -> getString(R.string.sub_pay_honor)
            else -> ""
        }
        holder.closeView.setText(R.string.str_cancel_auto_renewal)
    }
}
