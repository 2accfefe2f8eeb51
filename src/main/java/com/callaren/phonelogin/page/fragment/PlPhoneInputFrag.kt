/*
 * Drives the phone-number page of an SMS login flow. onCreateView builds a PhoneInputBinding by
 * hand. onViewCreated styles the views from PhoneLoginHelper.mPhoneStyleRes, wires the listeners
 * and sets up the consent checkbox. sendSmsCode requests a code and, on success, navigates to
 * PlVerifyInputFrag. Consent lives in smsPrivacyChecked, which is mirrored to the multipleIvAgree
 * selection and to PhoneLoginHelper.setSmsPrivacyState; btnGetPhone sends directly only when the
 * box is selected and otherwise shows a PrivacyDialog first. On pads, updateLayout and
 * adjustContentHeight size the content from areaHeight and bottomHeight, and on every device the
 * keyboard height reaches moveBottomForKeyboard.
 */
package com.callaren.phonelogin.page.fragment

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import phonelogin.listener.ClickRouterListener
import phonelogin.support.FragmentLayoutListener
import phonelogin.support.LoadingDialog
import phonelogin.support.Logger
import phonelogin.support.NetworkStateMonitor
import phonelogin.support.PhoneInputBackCallback
import phonelogin.support.PhoneInputBinding
import phonelogin.support.PhoneTextWatcher
import phonelogin.support.PrivacyDialog
import phonelogin.support.SendCodeAfterAgreeAction
import phonelogin.support.SmsLoginSelectAction
import phonelogin.support.WhitespaceInputFilter
import phonelogin.support.requestSmsCode
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.widget.PlHideBordView
import kotlinx.coroutines.launch
import util.DisplayUtils

/**
 * description: 手机号页面
 */
class PlPhoneInputFrag : Fragment(),Bean{
    /**
     * Null until onCreateView finds every required view; all later access goes through ?. so a
     * null binding turns those calls into no-ops.
     */
    var binding: PhoneInputBinding? = null

    /**
     * Kept so that onDestroyView can detach the same instance that onViewCreated attached to
     * etInputPhone.
     */
    var textWatcher: PhoneTextWatcher? = null

    /**
     * Created lazily by showLoading, and only when no PhoneLoginHelper.mLoadDialogCallback is set;
     * hideLoading dismisses it and sets it to null, so the next show builds a fresh dialog.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Consent state held by the fragment rather than the view, so it survives onDestroyView and is
     * re-applied by bindPrivacyState; onDestroy clears it.
     */
    var smsPrivacyChecked: Boolean = false

    /*******************动态设置widget高度 start*********************/
    var areaHeight: Int = 0
    /**
     * areaHeight and bottomHeight start at 0 and no method here writes them; updateLayout treats
     * either being 0 as not yet measured and registers a FragmentLayoutListener instead of
     * resizing.
     */
    var bottomHeight: Int = 0
    /*******************动态设置widget高度 end*********************/

    /********************** 点击登陆相关的按钮 START *******************/
    fun initView() {
        Logger.error("PhoneLoginHelper", "initView")
        try {
            // Bound to viewLifecycleOwner, so the dispatcher drops PhoneInputBackCallback when the
            // view is destroyed; any exception during registration is ignored.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, PhoneInputBackCallback(this))
        } catch (ignored: Exception) {
        }
        // Requires the nav graph to declare a type_extra argument whose default value is a Bundle;
        // otherwise the cast throws and initView stops before any entry is configured.
        val currBundle = NavHostFragment.findNavController(this).graph.arguments["type_extra"]?.defaultValue as Bundle
        val isShowAliLogin = currBundle.getBoolean("is_show_ali_login", false)

        // Each login entry is visible only when the second element of its PhoneLoginHelper pair is
        // true, and is hidden with GONE otherwise.
        binding?.llGoHwLogin?.visibility = if (PhoneLoginHelper.mHuaweiBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoAliLogin?.visibility = if (PhoneLoginHelper.mAliBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoWxLogin?.visibility = if (PhoneLoginHelper.mWeiXinBtnPair.second) View.VISIBLE else View.GONE
        binding?.llGoHonorLogin?.visibility = if (PhoneLoginHelper.mHonorBtnPair.second) View.VISIBLE else View.GONE

        // llGoHwLogin is routed through ClickRouterListener, while the other three entries call
        // PhoneLoginHelper.mPlCallback directly with the source tag sms_login.
        binding?.llGoHwLogin?.setOnClickListener(ClickRouterListener(3, this))
        binding?.llGoHonorLogin?.setOnClickListener { view ->
            PhoneLoginHelper.mPlCallback?.onHonorLoginClick("sms_login")
        }
        binding?.llGoAliLogin?.setOnClickListener { view ->
            PhoneLoginHelper.mPlCallback?.onAliLoginClick("sms_login")
        }
        binding?.llGoWxLogin?.setOnClickListener { view ->
            PhoneLoginHelper.mPlCallback?.onWeiXinLoginClick("sms_login")
        }
        // Also re-run from onConfigurationChanged; it does nothing on devices that
        // DisplayUtils.isPad rejects.
        updateLayout()
    }

    /**
     * On pads only: if both measured heights are known, it resizes at once through
     * adjustContentHeight; otherwise it waits for layout of llInputPhoneArea through a
     * FragmentLayoutListener.
     */
    fun updateLayout() {
        if (DisplayUtils.isPad(requireContext())) {
            Logger.error(
                "PhoneLoginHelper", "mAreaH:" + areaHeight + " - mBottomH:" + bottomHeight
            )
            if (areaHeight == 0 || bottomHeight == 0) { // 重新获取
                // Each call made while a height is still 0 adds another listener to the same view
                // tree observer.
                binding?.let { binding ->
                    binding.llInputPhoneArea.viewTreeObserver.addOnGlobalLayoutListener(FragmentLayoutListener(this,binding))
                }
            } else { // 重新计算view高度
                Logger.error("PhoneLoginHelper", "changeAreaH")
                adjustContentHeight()
            }
        }
    }

    /**
     * Called when the activity handles a configuration change itself without being recreated, so
     * pad sizing is redone for the new screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.pl_frag_input_phone_layout, container, false)
        // 逐个查找布局中的控件，缺少任意一个即抛出异常
        var id = R.id.agreeInfo
        run bind@{
            val agreeInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.btnGetPhone
            val btnGetPhone = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.clTopTitle
            // Some views are looked up only to require that they exist, and the result is
            // discarded.
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.close
            val close = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.csBottomRoot
            val csBottomRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.etInputPhone
            val etInputPhone = ViewBindings.findChildViewById<AppCompatEditText>(view, id) ?: return@bind
            id = R.id.flAli
            ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind
            id = R.id.ivClearInput
            val ivClearInput = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.ivGoAliLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.ivGoHonorLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.ivGoHwLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.ivGoWxLogin
            ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.llGoAliLogin
            val llGoAliLogin = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.llGoHonorLogin
            val llGoHonorLogin = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.llGoHwLogin
            val llGoHwLogin = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.llGoWxLogin
            val llGoWxLogin = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.llInputArea
            val llInputArea = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.llInputPhoneArea
            val llInputPhoneArea = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.llPhoneParent
            val llPhoneParent = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.multipleIvAgree
            val multipleIvAgree = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            // The root must be a PlHideBordView; any other root type throws ClassCastException
            // here instead of the missing-view exception.
            val rootView = view as PlHideBordView
            id = R.id.tvGoAliLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvGoHonorLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvGoHwLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvGoWxLogin
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvPhoneInfo
            val tvPhoneInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvPrefix
            val tvPrefix = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.viewHolder
            val viewHolder = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            binding = PhoneInputBinding(
                rootView, agreeInfo, btnGetPhone, close, csBottomRoot, etInputPhone, ivClearInput,
                llGoAliLogin, llGoHonorLogin, llGoHwLogin, llGoWxLogin, llInputArea, llInputPhoneArea,
                llPhoneParent, multipleIvAgree, rootView, tvPhoneInfo, tvPrefix, tvTitle, viewHolder
            )
            // Non-local return out of the inline run block: reaching it skips the throw below, so
            // the throw runs only after a failed lookup.
            return rootView
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        // Reset only when the fragment itself is destroyed; plain view recreation keeps the flag
        // for bindPrivacyState.
        smsPrivacyChecked = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding?.let {
            // Detaches the watcher that was stored in textWatcher before the view is torn down.
            it.etInputPhone.removeTextChangedListener(textWatcher)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs viewLifecycleOwner, which is available only once onCreateView has
        // returned a view, so it is called here.
        initView()

        // Any failure while reading the style yields null; every attribute below is then skipped
        // through ?., which leaves the layout's own values.
        val typedArray: TypedArray? =try {
            requireContext().obtainStyledAttributes(
                PhoneLoginHelper.mPhoneStyleRes, R.styleable.PhonePage
            )
        }catch (ignored:Exception){null}

        binding?.run{
            val phoneBackIcon =
                typedArray?.getDrawable(R.styleable.PhonePage_pn_back_icon)
            // Each attribute overrides the layout only when it is present, and string attributes
            // must also be non-blank.
            if (phoneBackIcon != null) close.setImageDrawable(phoneBackIcon)
            val phoneTitle =
                typedArray?.getString(R.styleable.PhonePage_pn_title_name)
            if (phoneTitle != null && phoneTitle.isNotBlank()) tvTitle.text =
                phoneTitle
            val phoneTitleColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_title_color)
            if (phoneTitleColor != null) tvTitle.setTextColor(phoneTitleColor)
            val phoneTitleInfo =
                typedArray?.getString(R.styleable.PhonePage_pn_title_info_text)
            if (phoneTitleInfo != null && phoneTitleInfo.isNotBlank()) tvPhoneInfo.text =
                phoneTitleInfo
            val phoneTitleInfoColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_title_info_color)
            if (phoneTitleInfoColor != null) tvPhoneInfo.setTextColor(phoneTitleInfoColor)
            val phonePhoneNumPrefix =
                typedArray?.getString(R.styleable.PhonePage_pn_phone_prefix_text)
            if (phonePhoneNumPrefix != null && phonePhoneNumPrefix.isNotBlank()) tvPrefix.text =
                phonePhoneNumPrefix
            val phonePhoneNumPrefixTextColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_phone_prefix_text_color)
            if (phonePhoneNumPrefixTextColor != null) tvPrefix.setTextColor(
                phonePhoneNumPrefixTextColor
            )
            val inputTextHint =
                typedArray?.getString(R.styleable.PhonePage_pn_input_text_hint_info)
            if (inputTextHint != null && inputTextHint.isNotBlank()) {
                etInputPhone.hint = inputTextHint
            }
            val inputTextHintColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_input_text_hint_color)
            if (inputTextHintColor != null) etInputPhone.setHintTextColor(inputTextHintColor)
            // getDimension with a default always returns a value once the style was read, so the
            // size is then always applied; for example, a missing pn_input_text_size gives
            // DisplayUtils.dp(14f) in pixels.
            val inputTextSize = typedArray?.getDimension(
                R.styleable.PhonePage_pn_input_text_size,DisplayUtils.dp(14f).toFloat()
            )
            if (inputTextSize != null) etInputPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize)
            val inputTextColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_input_text_color)
            if (inputTextColor != null) etInputPhone.setTextColor(inputTextColor)
            val clearInputIcon =
                typedArray?.getDrawable(R.styleable.PhonePage_pn_clear_input_icon)
            if (clearInputIcon != null) {
                ivClearInput.setImageDrawable(clearInputIcon)
            }
            val inputAreaBg =
                typedArray?.getDrawable(R.styleable.PhonePage_pn_input_area_bg)
            if (inputAreaBg != null) llInputArea.background = inputAreaBg
            val multipleTgIvAgreeBg =
                typedArray?.getDrawable(R.styleable.PhonePage_pn_sel_img_state)
            if (multipleTgIvAgreeBg != null) multipleIvAgree.setImageDrawable(
                multipleTgIvAgreeBg
            )
            val getDealTextSize = typedArray?.getDimension(
                R.styleable.PhonePage_pn_deal_text_size,DisplayUtils.dp(12f).toFloat()
            )
            if (getDealTextSize != null) agreeInfo.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, getDealTextSize
            )
            val getDealTextCustomColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_deal_text_custom_color)
            if (getDealTextCustomColor != null) agreeInfo.setTextColor(
                getDealTextCustomColor
            )
            val phoneButtonText =
                typedArray?.getString(R.styleable.PhonePage_pn_button_text)
            if (phoneButtonText != null && phoneButtonText.isNotBlank()) {
                btnGetPhone.text = phoneButtonText
            }
            val phoneButtonTextSize = typedArray?.getDimension(
                R.styleable.PhonePage_pn_button_text_size,DisplayUtils.dp(16f).toFloat()
            )
            if (phoneButtonTextSize != null) btnGetPhone.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, phoneButtonTextSize
            )
            val phoneButtonTextColor =
                typedArray?.getColorStateList(R.styleable.PhonePage_pn_button_text_color)
            if (phoneButtonTextColor != null) btnGetPhone.setTextColor(
                phoneButtonTextColor
            )
            val phoneButtonBg =
                typedArray?.getDrawable(R.styleable.PhonePage_pn_button_bg)
            if (phoneButtonBg != null) btnGetPhone.background = phoneButtonBg

            // Appends WhitespaceInputFilter to the existing filters rather than replacing them, so
            // filters declared in the layout stay active.
            etInputPhone.filters =
                etInputPhone.filters.toMutableList().apply { add(WhitespaceInputFilter()) }.toTypedArray()
            // Inside run, this is the binding, so the watcher receives both the fragment and its
            // views.
            textWatcher = PhoneTextWatcher(this@PlPhoneInputFrag,this)
            etInputPhone.addTextChangedListener(textWatcher!!)
            // Reports the close with source tag sms_login before finishing the host activity;
            // failures in either step are swallowed.
            close.setOnClickListener { view ->
                try {
                    PhoneLoginHelper.mPlCallback?.onCloseClick("sms_login")
                    requireActivity().finish()
                } catch (ignored: Exception) {
                }
            }
            ivClearInput.setOnClickListener { view ->
                etInputPhone.setText("")
            }
            //手机登录
            btnGetPhone.setOnClickListener { view ->
                try {
                    // Consent gate: a selected box sends at once; otherwise PrivacyDialog receives
                    // a SendCodeAfterAgreeAction bound to this fragment.
                    if (multipleIvAgree.isSelected) {
                        sendSmsCode()
                    } else {
                        PrivacyDialog(requireContext(), SendCodeAfterAgreeAction(this@PlPhoneInputFrag)).show()
                    }
                } catch (ignored: Exception) {
                }
            }

            try {
                // Must run before typedArray.recycle() below because it reads the same TypedArray;
                // its exceptions are swallowed so the rest of the setup still runs.
                setupProtocolText(this, typedArray)
            } catch (ignored: Exception) {
            }
            // Restores the checkbox from smsPrivacyChecked and installs the keyboard handling for
            // this view.
            bindPrivacyState()
        }

        // Recycled exactly once, after every read including the one in setupProtocolText.
        typedArray?.recycle()
    }

    private fun showLoading() {
        try {
            val act = requireActivity()
            // An external loading callback takes over completely, and the built-in dialog is then
            // never created.
            PhoneLoginHelper.mLoadDialogCallback?.let { it.showLoading(act); return }
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(act)
            }
            loadingDialog?.show()
        } catch (ignored: Exception) {
        }
    }

    private fun hideLoading() {
        // Calls both paths because hideLoading does not track which one showLoading used.
        PhoneLoginHelper.mLoadDialogCallback?.hideLoading()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun sendSmsCode() {
        // Trims the input and falls back to an empty string when the binding or its text is null.
        val phone = binding?.etInputPhone?.text?.toString()?.trim().orEmpty()
        Logger.error("PhoneLoginHelper", "phone-phone:$phone")
        // Only the normalized entry goes to requestSmsCode; the navigation argument below carries
        // the trimmed raw phone.
        val entry = DisplayUtils.normalizePhone(phone)
        Logger.error("PhoneLoginHelper", "phone-entry:\n$entry\n")
        val monitor = NetworkStateMonitor.lazyInstance.value
        // From SDK 24 it reads monitor.isConnected; below that, it checks the active network's
        // capabilities for internet access, and a null manager or null capabilities count as
        // false.
        val netAvailable = if (Build.VERSION.SDK_INT >= 24) {
            monitor.isConnected
        } else {
            val cm = monitor.connectivityManager
            cm?.getNetworkCapabilities(cm.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
        Logger.error("PhoneLoginHelper", "netState:$netAvailable")
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed; the loading UI wraps the suspend request.
        lifecycleScope.launch {
            showLoading()
            val sent = requestSmsCode(entry)
            hideLoading()
            // Navigates only when requestSmsCode returned true; on false, the user stays on this
            // page.
            if (sent) NavHostFragment.findNavController(this@PlPhoneInputFrag).navigate(R.id.plVerifyInputFrag, bundleOf(PlVerifyInputFrag.EXTRA_PHONE to phone))
        }
    }

    /********************** 点击登陆相关的按钮 END *******************/

    /********************** sms login privacy START **************/
    fun bindPrivacyState() {
        // Pushes the restored state to PhoneLoginHelper before any tap, so the helper and the
        // checkbox agree from the start.
        binding?.multipleIvAgree?.isSelected = smsPrivacyChecked
        PhoneLoginHelper.setSmsPrivacyState(smsPrivacyChecked)
        binding?.multipleIvAgree?.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            smsPrivacyChecked = view.isSelected
            PhoneLoginHelper.setSmsPrivacyState(smsPrivacyChecked)
        }

        // Pads read the IME bottom inset from the root's window insets and pass 0 when the IME is
        // not visible; other devices switch the window to adjust-resize and take heights from
        // DisplayUtils' keyboard listener.
        if (DisplayUtils.isPad(requireContext())) {
            binding?.let { bind ->
                ViewCompat.setOnApplyWindowInsetsListener(bind.root) { v, win ->
                    val kHeight: Int = if (win.isVisible(WindowInsetsCompat.Type.ime())) {
                        win.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    } else {
                        0
                    }
                    moveBottomForKeyboard(bind, kHeight)
                    // Returns the insets unchanged, so they are not consumed here.
                    win
                }
            }
        } else {
            DisplayUtils.setAdjustResize(requireActivity().window)
            DisplayUtils.addKeyboardHeightListener(requireActivity().window) { kHeight: Int ->
                binding?.let {
                    moveBottomForKeyboard(it, kHeight)
                }
            }
        }
    }

    /**
     * Sizes llPhoneParent and viewHolder for pads by comparing the display height in pixels with
     * DisplayUtils.dp(458f).
     */
    fun adjustContentHeight() {
        val act: Context = requireActivity()
        val metrics = DisplayMetrics()
        val windowManager = act.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        val screenHeight = metrics.heightPixels

        val phnLayOutTop = DisplayUtils.dp(28f)
        val maxHeight = DisplayUtils.dp(458f)
        val goBtnHeight = DisplayUtils.dp(200f)
        // Example: areaHeight 300 and bottomHeight 400 give totalHeight = 700 plus
        // DisplayUtils.dp(28f).
        val totalHeight = areaHeight + bottomHeight + phnLayOutTop

        binding?.let {
            val holder = it.viewHolder
            val parent = it.llPhoneParent

            // Tall screens get fixed heights, llPhoneParent at DisplayUtils.dp(458f) and
            // viewHolder at DisplayUtils.dp(200f), regardless of the measured content.
            if (screenHeight > maxHeight) { // 屏幕足够高时按最大高度显示
                val phnLp = parent.layoutParams
                phnLp.height = maxHeight
                parent.layoutParams = phnLp

                val topLp = holder.layoutParams
                topLp.height = goBtnHeight
                holder.layoutParams = topLp
            } else { // 否则按内容总高度显示，头部取总高度的一半
                val phnLp = parent.layoutParams
                phnLp.height = totalHeight
                parent.layoutParams = phnLp

                val topLp = holder.layoutParams
                // Example: totalHeight 784 sets llPhoneParent to 784 and viewHolder to 392;
                // halving in float and then truncating drops any .5.
                topLp.height = (totalHeight / 2f).toInt()
                holder.layoutParams = topLp
            }
        }
    }

    /**
     * 键盘弹出时上移输入区域，避免遮挡按钮
     * */
    fun moveBottomForKeyboard(binding: PhoneInputBinding, kHeight: Int) {
        // Compares the button's bottom edge, taken from getLocationInWindow, with the root height
        // minus the keyboard height.
        Logger.error("PhoneLoginHelper", "phone-k-height:$kHeight")
        val rootHeight = binding.phoneRoot.height
        val location = IntArray(2)
        val btn = binding.btnGetPhone
        btn.getLocationInWindow(location)
        val btnHeight = btn.height
        Logger.error("PhoneLoginHelper", "phone-rootHeight:$rootHeight -- btnHeight:$btnHeight")
        Logger.error("PhoneLoginHelper", "phone-btn-top:" + location[1])
        val parent = binding.llPhoneParent
        if (kHeight > 0) {
            val visibleHeight = rootHeight - kHeight
            val btnBottom = btnHeight + location[1]
            Logger.error("PhoneLoginHelper", "phone-kHeight:$visibleHeight -- btnDistance:$btnBottom")
            // Example: rootHeight 2000 and kHeight 800 give visibleHeight 1200; a button with top
            // 1150 and height 100 ends at 1250, so translationY drops by 50. The shift is
            // subtracted from the current translation rather than assigned.
            if (btnBottom > visibleHeight) {
                parent.translationY -= (btnBottom - visibleHeight).toFloat()
            }
        } else {
            // A kHeight of 0 or less returns the parent to its untranslated position.
            parent.translationY = 0f
        }
    }

    /********************** sms login privacy END **************/

    fun setupProtocolText(binding: PhoneInputBinding, typedArray: TypedArray?) {
        // Each label is resolved in two steps: the style string if present, else the default
        // resource; a blank result then falls back to the resource again.
        val privacy =
            (typedArray?.getString(R.styleable.PhonePage_pn_privacy_policy_text)
                ?: getString(R.string.str_pl_privacy_policy))
                .ifBlank {
                    requireActivity().getString(R.string.str_pl_privacy_policy)
                }
        // Both URLs may stay null; clickPrivacy and clickProtocol then fall back to
        // PhoneLoginHelper.mProtocolParams.
        val privacyPolicyUrl =
            typedArray?.getString(R.styleable.PhonePage_pn_privacy_policy_url)
        val userAgreementUrl =
            typedArray?.getString(R.styleable.PhonePage_pn_user_agreement_url)
        val protocol =
            (typedArray?.getString(R.styleable.PhonePage_pn_user_agreement_text)
                ?: getString(R.string.str_pl_str_protocol)).ifBlank { requireActivity().getString(R.string.str_pl_str_protocol) }
        // The ?: branch applies only when typedArray is null; with a TypedArray, getColor itself
        // returns the default color for a missing attribute.
        val protocolColor = typedArray?.getColor(
            R.styleable.PhonePage_pn_deal_text_url_area_color,
            ContextCompat.getColor(
                requireContext(),
                R.color.color_2782FF
            )
        ) ?: ContextCompat.getColor(
            requireContext(),
            R.color.color_2782FF
        )

        // Each label is wrapped in 《》 so that its span can be located in the formatted sentence
        // with indexOf.
        val p = "《$privacy》"
        val u = "《$protocol》"
        val all = requireActivity().getString(R.string.str_pl_code_verify_user_info, p, u)
        val sp = SpannableString(all)

        // 计算每个链接的范围
        val pl = all.indexOf(p)
        // indexOf returns the first match; if a wrapped label is absent, the -1 makes setSpan
        // throw, and the caller swallows it, so agreeInfo keeps the text from the layout.
        val ul = all.indexOf(u)

        val listener1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickPrivacy(privacy, privacyPolicyUrl)
            }

            // Sets only the color and skips super, so the link is drawn without the default
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = protocolColor
            }
        }
        val listener2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickProtocol(protocol, userAgreementUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = protocolColor
            }
        }
        sp.setSpan(listener1, pl, pl + p.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(listener2, ul, ul + u.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.agreeInfo.text = sp
        // LinkMovementMethod is required for ClickableSpan.onClick to fire, and the transparent
        // highlight hides the background shown on tap.
        binding.agreeInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.agreeInfo.highlightColor = Color.TRANSPARENT
    }

    /**
     * @function 查看隐私政策
     * */
    fun clickPrivacy(text: String, privacyPolicyUrl: String?) {
        val b = Bundle()
        // A null or blank style URL falls back to
        // PhoneLoginHelper.mProtocolParams.privacyPolicyUrl; the label shown in the sentence
        // becomes the page title.
        b.putString("url", privacyPolicyUrl?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.privacyPolicyUrl)
        b.putString("title", text)
        DisplayUtils.goToWeb(requireActivity(), b)
    }

    /**
     * @function 查看用户协议
     * */
    fun clickProtocol(text: String, userAgreeUrl: String?) {
        val bundle = Bundle()
        // Same fallback as clickPrivacy, using mProtocolParams.userAgreementUrl.
        bundle.putString("url", userAgreeUrl?.takeIf { it.isNotBlank() } ?: PhoneLoginHelper.mProtocolParams.userAgreementUrl)
        bundle.putString("title", text)
        DisplayUtils.goToWeb(requireActivity(), bundle)
    }

    companion object {
        /**
         * The Huawei entry. Only it can be gated by the privacy dialog, and only while
         * mShowPrivateDialogForHuawei is set and consent is not yet given. The other entries call
         * back directly.
         */
        fun onViewClick(frag: PlPhoneInputFrag, view: View?) {
            // With mShowPrivateDialogForHuawei off, the callback fires without checking consent.
            if (PhoneLoginHelper.mShowPrivateDialogForHuawei) {
                // smsPrivacyChecked follows the multipleIvAgree toggle, so a checked box skips the
                // dialog.
                if (frag.smsPrivacyChecked) {
                    PhoneLoginHelper.mPlCallback?.onHuaweiLoginClick("sms_login")
                } else {
                    // This dialog receives a SmsLoginSelectAction bound to the fragment, unlike
                    // the SendCodeAfterAgreeAction that btnGetPhone uses.
                    PrivacyDialog(frag.requireContext(), SmsLoginSelectAction(frag)).show()
                }
            } else {
                PhoneLoginHelper.mPlCallback?.onHuaweiLoginClick("sms_login")
            }
        }
    }
}
