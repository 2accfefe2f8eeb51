/*
 * Settings screen that fills a RecyclerView with a fixed list of setting rows and shows the cached
 * user's avatar, nickname and VIP status. onViewCreated starts coroutines, observes the view
 * model's settingState and attaches the unread-message manager to the view lifecycle. The adapter
 * is set on the first resume after each view is created, tracked by firstResume. Row and click
 * actions are built with the fragment itself, so its public members are reachable from them.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CoreUtils
import viewclick.ViewClickHelper
import app.databinding.SettingsLayoutBinding
import app.dialog.TipDialog
import app.helper.SettingsHelper
import app.listener.ActionClickListener
import app.pay.SkuHelper
import store.LocationStore
import util.DateFormatCache
import app.util.ResUtils
import com.bumptech.glide.Glide
import com.common.pay.push.MessageUnReadManager
import com.brarevo.zallevan.R
import com.brarevo.zallevan.settings.AutoRenewUpdater
import com.brarevo.zallevan.settings.SettingFragmentVM
import com.brarevo.zallevan.settings.SettingsLoader
import com.tools.pay.PayPush
import com.tools.pay.PaySdk
import java.text.SimpleDateFormat
import java.util.Date

class SettingsFragment : BaseBindingFragment() {
    var binding: SettingsLayoutBinding? = null

    private var firstResume = true

    override fun inflateBinding(): View {
        // Inflated with no parent and not attached; binding stays set until onDestroy, and every
        // other use goes through ?. so it does nothing while binding is null.
        binding = SettingsLayoutBinding.bind(layoutInflater.inflate(R.layout.settings_layout, null, false))
        return binding!!.root
    }

    /**
     * Scoped to the fragment, not its view, so the same view model survives view re-creation.
     */
    val viewModel: SettingFragmentVM? by lazy {
        ViewModelProvider(this)[SettingFragmentVM::class.java]
    }

    /**
     * Runs in the view model's scope, so the update continues after the view is gone; nothing
     * happens when viewModel is null.
     */
    fun updateAutoRenew(enabled: Boolean) {
        viewModel?.let {
            CoreUtils.launchInScope(it.viewModelScope, block = AutoRenewUpdater(enabled, it))
        }
    }

    /**
     * Built once per fragment on first access and shared by every view's adapter. Order fixes
     * positions: index 0 is the notification RadioItem that setNotifyItem casts, and its initial
     * check state is read from PayPush at that first access.
     */
    private val items: MutableList<SettingItem> by lazy {
        mutableListOf<SettingItem>().apply {
            add(RadioItem(getString(R.string.ddjl_app_n_s), PayPush.getNotificationSwitch(), NotificationSwitchAction(this@SettingsFragment)))
            add(TextItem(getString(R.string.ddjl_str_pay_renewal_manager), true, RenewalManagerAction(this@SettingsFragment)))
            add(TextItem(getString(R.string.ddjl_l_o), true, LogoutAction(this@SettingsFragment)))
            add(TextItem(getString(R.string.ddjl_app_online_custom), true, CustomerServiceAction(this@SettingsFragment)))
            add(TextItem(getString(R.string.ddjl_app_a_u), false, AboutAction(this@SettingsFragment)))
        }
    }

    /**
     * A null avatar or a failed load shows ic_default_avatar. With no cached user the nickname
     * text is left unchanged and tvPersonInfo is shown.
     */
    fun refreshUserInfo() {
        val user = SkuHelper.userStore.getCachedUser()
        binding?.userAvatar?.let {
            Glide.with(this).load(user?.avatar)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(it)
        }
        if (user != null) {
            // A non-empty paymentThirdPlatformUserId counts as logged in; only a null id falls
            // back to PaySdk.isLogin(), so an empty id such as "" shows "not logged in".
            if (user.nickName.isNullOrBlank()) {
                // Without a nickname, show whether the user is logged in at the payment platform.
                val isLogin = SkuHelper.userStore.getCachedUser()?.paymentThirdPlatformUserId?.let { it.length > 0 } ?: PaySdk.isLogin()
                binding?.tvNickName?.text = ResUtils.getString(if (isLogin) R.string.pay_logged_in else R.string.pay_not_logged_in)
            } else {
                binding?.tvNickName?.text = user.nickName
            }
            // Visible exactly when the nickname row shows the "not logged in" text.
            binding?.tvPersonInfo?.let { personInfo ->
                val showPersonInfo = user.nickName.isNullOrBlank() &&
                    !(SkuHelper.userStore.getCachedUser()?.paymentThirdPlatformUserId?.let { it.length > 0 } ?: PaySdk.isLogin())
                personInfo.visibility = if (showPersonInfo) View.VISIBLE else View.GONE
            }
        } else {
            binding?.tvPersonInfo?.visibility = View.VISIBLE
        }
    }

    /**
     * Three VIP cases: forever VIP hides the expiry line; expireTime > 0 shows the formatted date;
     * a VIP with expireTime 0 that is not forever leaves status and expiry as they were. Non-VIP
     * users get the tip, and the expiry view is shown with its old text.
     */
    fun refreshVipInfo(showBadge: Boolean) {
        context?.let {
            binding?.tvVipStatus?.setTextColor(it.getColor(R.color.vip_status_text))
        }
        binding?.vipBadge?.visibility = if (showBadge) View.VISIBLE else View.GONE
        if (SkuHelper.isVipUser()) {
            // Passed to Date, so the timestamp is read as milliseconds since the epoch; a missing
            // user gives 0 and skips the date branch.
            val expireTime = SkuHelper.userStore.getCachedUser()?.vipExpireTimeTimestamp ?: 0L
            if (SkuHelper.userStore.getCachedUser()?.isForeverVip == true) {
                binding?.tvVipStatus?.text = ResUtils.getString(R.string.pay_forever_vip)
                binding?.tvVipExpire?.visibility = View.GONE
            } else if (expireTime > 0L) {
                binding?.tvVipStatus?.text = ResUtils.getString(R.string.pay_vip_member)
                binding?.tvVipExpire?.visibility = View.VISIBLE
                binding?.tvVipExpire?.let {
                    // Date formats are cached per thread by pattern.
                    val formats = DateFormatCache.formats.get()
                    var format = formats["yyyy-MM-dd"]
                    if (format == null) {
                        // Uses the default locale and time zone, and is reused for later calls on
                        // the same thread.
                        format = SimpleDateFormat("yyyy-MM-dd")
                        formats["yyyy-MM-dd"] = format
                    }
                    it.text = ResUtils.app.resources.getString(R.string.pay_vip_expire_time, format.format(Date(expireTime)))
                }
            }
            binding?.tvVipTip?.visibility = View.GONE
        } else {
            binding?.tvVipTip?.visibility = View.VISIBLE
            binding?.tvVipTip?.text = ResUtils.getString(R.string.pay_open_vip)
            binding?.tvVipStatus?.text = ResUtils.getString(R.string.pay_not_vip)
            binding?.tvVipExpire?.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when detached. The dialog appears only when switching on while system
     * notifications are off, yet the row is set to the requested state either way.
     */
    fun onNotificationSwitch(enabled: Boolean) {
        val currentActivity = activity
        if (currentActivity != null) {
            // Ask the user to allow notifications in the system settings before switching them on.
            if (!NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled() && enabled) {
                val dialog = TipDialog(currentActivity)
                dialog.setTitleText(R.string.notification_permission_title)
                dialog.setContentText(R.string.notification_permission_content)
                dialog.setConfirmText(R.string.go_to_settings)
                dialog.cancelListener = DismissDialogClick(dialog)
                dialog.confirmListener = OpenNotificationSettingsClick(this)
                dialog.show()
            }
            setNotifyItem(0, enabled)
        }
    }

    /**
     * position must hold a RadioItem or the cast throws. The item is updated before
     * notifyItemChanged so the row rebinds with the new state; PayPush stores the choice.
     */
    fun setNotifyItem(position: Int, enabled: Boolean) {
        notificationOn = enabled
        (items[position] as RadioItem).checked = enabled
        PayPush.setNotificationSwitch(enabled)
        binding?.recyclerView?.adapter?.notifyItemChanged(position)
        // Switching off also clears the notification flag in LocationStore; requireContext throws
        // if the fragment is detached at that point.
        if (!enabled) {
            notificationOn = false
            LocationStore.getInstance(requireContext())?.let { it.setFlag(it.notificationFlag, false) }
        }
    }

    /**
     * One instance per fragment, added to each new view lifecycle in onViewCreated and removed in
     * onDestroyView.
     */
    private val unreadManager: MessageUnReadManager by lazy {
        MessageUnReadManager(requireActivity()).apply {
            unreadListener = VisibilityUpdater(this@SettingsFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private var flagT = false
    private var flagV = false

    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycle.removeObserver(unreadManager)
        // The next view's RecyclerView gets its adapter on the next resume.
        firstResume = true
    }

    /**
     * Attaching the adapter only once per view keeps scroll position across resumes; the shared
     * items keep their checked states.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            binding?.recyclerView?.apply {
                adapter = SettingsAdapter(items)
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            firstResume = false
        }
    }

    /**
     * VipInfoCollector and UserInfoCollector run in the view's lifecycleScope and stop with the
     * view; SettingsLoader runs in the fragment's scope and lasts until the fragment is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.apply {
            CoreUtils.launchInScope(lifecycleScope, block = VipInfoCollector(this, this@SettingsFragment))
        }
        // Clicks on these views are throttled to one per second.
        binding?.avatar?.apply { ViewClickHelper.bindThrottledClick(1000L, this, FinishActivityClick(this@SettingsFragment)) }
        binding?.let { it.vipGroup?.apply { ViewClickHelper.bindThrottledClick(1000L, this, LoginCheckAction(this@SettingsFragment)) } }
        binding?.let { it.nickNameRow?.apply { ViewClickHelper.bindThrottledClick(1000L, this, LoginClickAction(this@SettingsFragment, viewLifecycleOwner)) } }
        binding?.openVipButton?.setOnClickListener(ActionClickListener(2, this@SettingsFragment))
        CoreUtils.launchInScope(viewLifecycleOwner.lifecycleScope, block = UserInfoCollector(viewLifecycleOwner, this@SettingsFragment))
        CoreUtils.launchInScope(this.lifecycleScope, block = SettingsLoader(this@SettingsFragment))
        // The observer is registered before fetchData is called and is removed when the view's
        // lifecycle ends.
        viewModel?.settingState?.observe(viewLifecycleOwner, Observer(StateListener(this@SettingsFragment)))
        viewModel?.fetchData()
        viewLifecycleOwner.lifecycle.addObserver(unreadManager)
    }

    private var notificationOn = false
    private val tag = "SampleSettingFragmentView"
    private var dialogHelper: SettingsHelper? = null

    companion object {
        /**
         * Equals the index of the notification row in items.
         */
        const val DEFAULT_POSITION: Int = 0
    }
}
