/*
 * Runs the SMS verification code entry page. onCreateView binds every required view into a
 * FragVerifyBinding, and onViewCreated styles them from PhoneLoginHelper.mVerifyStyleRes, starts
 * the resend countdown and wires the close, submit and resend clicks. Submit and resend read the
 * lazily provided phone number, normalize it, log the network state and hand the work to
 * coroutines launched in lifecycleScope. On tablets the parent and spacer heights are adjusted
 * once the input area is measured. A keyboard listener shifts llVerifyParent up so the submit
 * button stays visible. binding must be set by onCreateView before onViewCreated reads it, and
 * retryTimeSeconds is read from the style before the first countdown starts.
 */
package com.callaren.phonelogin.page.fragment

import android.content.Context
import android.content.res.Configuration
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import util.StringConcat
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.widget.PlHideBordView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import phonelogin.support.BlankInputFilter
import phonelogin.support.PhoneLoginFlowLambda
import phonelogin.support.CountDownTickCallback
import phonelogin.support.CountdownFinishAction
import phonelogin.support.FragVerifyBinding
import phonelogin.support.FragmentLayoutListener
import phonelogin.support.LoadingDialog
import phonelogin.support.Logger
import phonelogin.support.NetworkStateMonitor
import phonelogin.support.NonBlankTextWatcher
import phonelogin.support.PhoneExtraProvider
import phonelogin.support.ResendCodeCoroutine
import phonelogin.support.ResetCountdownAction
import phonelogin.support.submitVerifyCode
import util.DisplayUtils

/**
 * 验证码输入页（短信验证码输入场景）。
 */
class PlVerifyInputFrag : Fragment(), Bean {

    /**
     * EXTRA_PHONE is the argument key, and the two functions forward to private members, so code
     * outside the class can only trigger back and resend through them.
     */
    companion object{
        const val EXTRA_PHONE = "extra_phone"

        /** Back and resend as shared click listeners call them. */
        fun onBackClick(frag: PlVerifyInputFrag, view: View) = frag.onBackClick(view)

        fun onResendClick(frag: PlVerifyInputFrag, view: View) = frag.onResendClick(view)
    }

    /**
     * Stays null unless onCreateView found every required view, which is why each access here goes
     * through a safe call.
     */
    var binding: FragVerifyBinding? = null
    /**
     * Kept in a field so onDestroyView removes the same watcher instance that onViewCreated added.
     */
    var textWatcher: NonBlankTextWatcher? = null
    /**
     * Resolved by PhoneExtraProvider on first read, which happens in onViewCreated (masking) or in
     * a click handler, not at construction.
     */
    val phoneNumber: String by lazy(PhoneExtraProvider(this))
    var loadingDialog: LoadingDialog? = null
    /**
     * Both retry text resource ids are filled in onViewCreated, from the style when present or
     * from the built-in strings otherwise.
     */
    var retryTextRes: Int? = null
    var retryEndTextRes: Int? = null
    /**
     * Default resend wait, which the style can override. Countdowns start at this value minus one,
     * so 120 starts at 119.
     */
    var retryTimeSeconds = 120
    /**
     * Zero means the input area has not been measured yet. The tablet code then waits for layout
     * instead of calling adjustLayoutHeights directly.
     */
    var areaHeight = 0

    /**
     * Pops the navigation back stack. Any exception, such as the fragment having no NavController,
     * is swallowed so the click never crashes the page.
     */
    private fun onBackClick(view: View) {
        try {
            findNavController().popBackStack()
        } catch (e: Exception) {
        }
    }

    /**
     * Clears both loaders, the external callback and the local dialog, then drops the dialog
     * reference so the next showLoading builds a fresh one.
     */
    fun hideLoading() {
        PhoneLoginHelper.mLoadDialogCallback?.hideLoading()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * An external loading callback takes precedence and returns early. Only without it is a
     * LoadingDialog created, once, and shown. A detached fragment makes requireActivity throw,
     * which is caught.
     */
    fun showLoading() {
        try {
            val act = requireActivity()
            PhoneLoginHelper.mLoadDialogCallback?.let { it.showLoading(act); return }
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(act)
            }
            loadingDialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Starts the same countdown with the same three callbacks as onViewCreated, on the resend
     * label. Nothing happens when there is no binding.
     */
    fun startVerifyCountDown() {
        binding?.tvResetGetVerify?.let {
            countDown(retryTimeSeconds - 1, ResetCountdownAction(it, this@PlVerifyInputFrag),
                CountdownFinishAction(it, this@PlVerifyInputFrag),
                CountDownTickCallback(it, this@PlVerifyInputFrag))
        }
    }

    /**
     * Returns silently when the typed code is blank or the normalized phone is null or blank, so
     * no request is sent for empty input.
     */
    private fun onSubmitClick(view: View) {
        val code = binding?.etInputVerify?.text?.toString() ?: ""
        val phone = DisplayUtils.normalizePhone(phoneNumber)
        if (code.isBlank() || phone.isNullOrBlank()) return
        val monitor = NetworkStateMonitor.lazyInstance.value
        // On API 24 and above the monitor's isConnected flag is used. Below that, the active
        // network's capabilities are checked for internet, and the state is false when there is no
        // ConnectivityManager.
        val netState = if (Build.VERSION.SDK_INT >= 24) {
            monitor.isConnected
        } else {
            val manager = monitor.connectivityManager
            if (manager != null) {
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                false
            }
        }
        Logger.error("PhoneLoginHelper", "netState:$netState")
        // 使用结构化并发启动提交
        lifecycleScope.launch { submitVerifyCode(this@PlVerifyInputFrag, phone, code) }
    }

    private fun onResendClick(view: View) {
        Logger.error("PhoneLoginHelper", "phone:$phoneNumber")
        // Unlike submit, no blank check is made here, so the normalized number goes to
        // ResendCodeCoroutine as it is.
        val cPhone = DisplayUtils.normalizePhone(phoneNumber)
        Logger.error("PhoneLoginHelper", "entry:\n$cPhone\n")
        val monitor = NetworkStateMonitor.lazyInstance.value
        val netState = if (Build.VERSION.SDK_INT >= 24) {
            monitor.isConnected
        } else {
            val manager = monitor.connectivityManager
            if (manager != null) {
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                false
            }
        }
        Logger.error("PhoneLoginHelper", "netState:$netState")
        lifecycleScope.launch(block = ResendCodeCoroutine(this, cPhone))
    }

    /**
     * time is passed with the start, end and tick callbacks to PhoneLoginFlowLambda. Callers in
     * this class pass retryTimeSeconds - 1, and the default of 5 applies only when time is
     * omitted.
     */
    fun countDown(
        time: Int = 5,
        start: (CoroutineScope) -> Unit,
        end: () -> Unit,
        next: (Int) -> Unit
    ) {
        // The coroutine runs in the view's lifecycleScope, so it is cancelled when the view is
        // destroyed (onViewCreated starts a new one); without a view nothing is started.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(block = PhoneLoginFlowLambda(time, start, end, next))
    }

    /**
     * Only tablets react to configuration changes here, repeating the same height logic as
     * onViewCreated. requireContext throws if the fragment is detached.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val mContext = requireContext()
        if (DisplayUtils.isPad(mContext)) {
            binding?.apply {
                Logger.error("PhoneLoginHelper", "mAreaH:${areaHeight}")
                // 输入区域尚未测量时，等布局完成后再调整高度
                if (areaHeight == 0) {
                    llInputVerifyArea.viewTreeObserver
                        .addOnGlobalLayoutListener(FragmentLayoutListener(this@PlVerifyInputFrag, this))
                } else adjustLayoutHeights(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager attaches the view itself.
        val resV = inflater.inflate(R.layout.pl_frag_input_verify_layout, container, false)
        // 依次查找必需的控件，缺失时抛出异常
        var missingId = R.id.btnGetSubmit
        run bind@{
            val btnGetSubmit = ViewBindings.findChildViewById<AppCompatTextView>(resV, missingId) ?: return@bind
            missingId = R.id.etInputVerify
            val etInputVerify = ViewBindings.findChildViewById<AppCompatEditText>(resV, missingId) ?: return@bind
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(resV, missingId) ?: return@bind
            missingId = R.id.llInputArea
            val llInputArea = ViewBindings.findChildViewById<LinearLayout>(resV, missingId) ?: return@bind
            missingId = R.id.llInputVerifyArea
            val llInputVerifyArea = ViewBindings.findChildViewById<LinearLayout>(resV, missingId) ?: return@bind
            missingId = R.id.llVerifyParent
            val llVerifyParent = ViewBindings.findChildViewById<LinearLayout>(resV, missingId) ?: return@bind
            // The layout root must be a PlHideBordView, otherwise this cast throws
            // ClassCastException.
            val root = resV as PlHideBordView
            missingId = R.id.tvPhoneInfo
            val tvPhoneInfo = ViewBindings.findChildViewById<AppCompatTextView>(resV, missingId) ?: return@bind
            missingId = R.id.tvResetGetVerify
            val tvResetGetVerify = ViewBindings.findChildViewById<AppCompatTextView>(resV, missingId) ?: return@bind
            missingId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(resV, missingId) ?: return@bind
            missingId = R.id.viewHolder
            val viewHolder = ViewBindings.findChildViewById<View>(resV, missingId) ?: return@bind
            binding = FragVerifyBinding(root, btnGetSubmit, etInputVerify, ivClose, llInputArea,
                llInputVerifyArea, llVerifyParent, root, tvPhoneInfo, tvResetGetVerify, tvTitle, viewHolder)
            // onCreateView returns here only when all lookups succeed. Any failure falls through
            // to the exception.
            return root
        }
        val resourceName = resV.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Detaches the watcher before the view is destroyed, so the old EditText does not keep calling
     * into this fragment.
     */
    override fun onDestroyView() {
        binding?.etInputVerify?.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PhoneLoginHelper.mPlCallback?.onPageShow()
        val mContext = requireContext()
        // If obtainStyledAttributes throws, ta is null and every styling step below is skipped, so
        // the layout's own values remain.
        val ta = try {
            mContext.obtainStyledAttributes(
                PhoneLoginHelper.mVerifyStyleRes,
                R.styleable.VerifyPage
            )
        } catch (e: Exception) {
            null
        }
        binding?.apply {

            // Each attribute is applied only when the style defines it. Strings that are blank are
            // ignored, so an empty value cannot clear the layout text.
            ta?.getDrawable(R.styleable.VerifyPage_pn_back_icon)?.also {
                ivClose.setImageDrawable(it)
            }

            ta?.getString(R.styleable.VerifyPage_pn_title_name)?.also {
                if (it.isNotBlank()) tvTitle.text = it
            }

            ta?.getColorStateList(R.styleable.VerifyPage_pn_title_color)?.also {
                tvTitle.setTextColor(it)
            }

            ta?.getColorStateList(R.styleable.VerifyPage_pn_title_info_color)?.also {
                tvPhoneInfo.setTextColor(it)
            }
            ta?.getString(R.styleable.VerifyPage_pn_input_text_hint_info)?.also { hint ->
                if (hint.isNotBlank()) etInputVerify.hint = hint
            }
            ta?.getColorStateList(R.styleable.VerifyPage_pn_input_text_hint_color)?.also {
                etInputVerify.setHintTextColor(it)
            }

            // getDimension returns pixels, hence COMPLEX_UNIT_PX. The 14dp default converted by
            // DisplayUtils.dp is applied even when the attribute is absent, whenever ta exists.
            ta?.getDimension(R.styleable.VerifyPage_pn_input_text_size, DisplayUtils.dp(14f).toFloat())?.also {
                etInputVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }

            ta?.getColorStateList(R.styleable.VerifyPage_pn_input_text_color)?.also {
                etInputVerify.setTextColor(it)
            }
            ta?.getDrawable(R.styleable.VerifyPage_pn_input_area_bg)?.also {
                llInputArea.background = it
            }

            // getResourceId returns the default when the attribute is missing, and the elvis
            // covers a null ta, so both ids always end up set.
            retryTextRes = ta?.getResourceId(R.styleable.VerifyPage_pn_verify_retry_text, R.string.str_pl_count_time_reset)
                ?: R.string.str_pl_count_time_reset
            retryEndTextRes = ta?.getResourceId(R.styleable.VerifyPage_pn_verify_retry_end_text, R.string.str_pl_et_phone_code_text)
                ?: R.string.str_pl_et_phone_code_text
            // Before the countdown's callbacks update it, the label shows the end text, the
            // request-again wording.
            tvResetGetVerify.text = getString(retryEndTextRes ?: R.string.str_pl_et_phone_code_text)

            ta?.getDimension(R.styleable.VerifyPage_pn_verify_retry_text_size, DisplayUtils.dp(14f).toFloat())?.also {
                tvResetGetVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            ta?.getColorStateList(R.styleable.VerifyPage_pn_verify_retry_text_color)?.also {
                tvResetGetVerify.setTextColor(it)
            }
            // Read before the countdown below starts, so a styled value of 60 makes the first
            // countdown begin at 59.
            ta?.let {
                retryTimeSeconds = it.getInt(R.styleable.VerifyPage_pn_verify_retry_time, 120)
            }
            ta?.getString(R.styleable.VerifyPage_pn_button_text)?.also {
                if (it.isNotBlank()) btnGetSubmit.text = it
            }

            ta?.getDimension(R.styleable.VerifyPage_pn_button_text_size, DisplayUtils.dp(16f).toFloat())?.also {
                btnGetSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }

            ta?.getColorStateList(R.styleable.VerifyPage_pn_button_text_color)?.also {
                btnGetSubmit.setTextColor(it)
            }
            ta?.getDrawable(R.styleable.VerifyPage_pn_button_bg)?.also {
                btnGetSubmit.background = it
            }
            binding?.let {
                countDown(retryTimeSeconds - 1, ResetCountdownAction(it.tvResetGetVerify, this@PlVerifyInputFrag),
                    CountdownFinishAction(it.tvResetGetVerify, this@PlVerifyInputFrag),
                    CountDownTickCallback(it.tvResetGetVerify, this@PlVerifyInputFrag))
            }
            // 设置输入限制
            textWatcher = NonBlankTextWatcher(this)
            etInputVerify.addTextChangedListener(textWatcher)
            // The existing filters from the layout are kept and the blank filter is appended after
            // them, instead of replacing them.
            val filters = etInputVerify.filters.toMutableList()
            //将空格过滤器加进去
            filters.add(BlankInputFilter())
            etInputVerify.filters = filters.toTypedArray()
            //设置电话号码隐藏中间四位
            val regex = "(\\d{3})\\d{4}(\\d{4})".toRegex()
            val hideNum = regex.replace(phoneNumber, "$1****$2")
            // infoRes is null when ta is null, so tvPhoneInfo keeps its layout text. Otherwise the
            // string is formatted with StringConcat.concat("86", hideNum) as its argument.
            val infoRes = ta?.getResourceId(R.styleable.VerifyPage_pn_title_info_text, R.string.str_pl_code_verify_phone_text)
            infoRes?.let {
                tvPhoneInfo.text = getString(it, StringConcat.concat("86", hideNum))
            }
            ivClose.setOnClickListener { onBackClick(it) }
            btnGetSubmit.setOnClickListener { onSubmitClick(it) }
            tvResetGetVerify.setOnClickListener { onResendClick(it) }
        }
        // 设置WindowInsets监听器，确保键盘事件能被捕获
        setupWindowInsets()

        // On tablets this uses the same logic as onConfigurationChanged. If areaHeight is still
        // zero, the adjustment is deferred to FragmentLayoutListener after the next layout pass.
        val isPad = DisplayUtils.isPad(requireContext())
        if(isPad) {
            binding?.apply {
                Logger.error("PhoneLoginHelper", "mAreaH:${areaHeight}")
                // 输入区域尚未测量时，等布局完成后再调整高度
                if (areaHeight == 0) {
                    llInputVerifyArea.viewTreeObserver
                        .addOnGlobalLayoutListener(FragmentLayoutListener(this@PlVerifyInputFrag, this))
                } else adjustLayoutHeights(this)

            }
        }
        // Recycled only after every read above. ta must not be touched after this line.
        ta?.recycle()
    }

    /**
     * The screen height in pixels is compared with 458dp. For example, if 458dp is 1374px on a
     * 2000px screen, the parent gets 1374px and the spacer 200dp. On a shorter screen the parent
     * gets areaHeight and the spacer half of it, so an areaHeight of 600 gives a spacer of 300.
     */
    fun adjustLayoutHeights(binding: FragVerifyBinding) {
        val h = DisplayUtils.dp(458f)
        val vH = DisplayUtils.dp(200f)
        val activity = requireActivity()
        val displayMetrics = DisplayMetrics()
        // 直接从ApplicationContext获取WindowManager
        val windowManager = activity.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val totalH = displayMetrics.heightPixels
        Logger.error("PhoneLoginHelper", "totalH:${totalH}")
        if(totalH > h){
            binding.llVerifyParent.apply{
                val params = layoutParams
                params.height = h
                layoutParams = params
            }
            binding.viewHolder.apply{
                val params = layoutParams
                params.height = vH
                layoutParams = params
            }
        } else {
            binding.llVerifyParent.apply{
                val params = layoutParams
                params.height = areaHeight
                layoutParams = params
            }
            binding.viewHolder.apply{
                val params = layoutParams
                params.height = (areaHeight/2f).toInt()
                layoutParams = params
            }
        }
    }

    /**
     * 设置窗口插入监听器，确保键盘事件能被正确捕获
     */
    private fun setupWindowInsets() {
        // Tablets listen for window insets on the root and pass the IME bottom inset, or 0 when
        // the keyboard is hidden, then return the insets unconsumed. Other devices switch the
        // window to adjust-resize and use the DisplayUtils keyboard height listener instead.
        val mContext = requireActivity()
        val isPad = DisplayUtils.isPad(mContext)
        if (isPad){
            binding?.apply {
                ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                    val h =
                        if (insets.isVisible(WindowInsetsCompat.Type.ime()))
                            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                        else 0
                    adjustKeyboardOffset(this, h)
                    insets
                }
            }
        } else {
            DisplayUtils.setAdjustResize(requireActivity().window)
            DisplayUtils.addKeyboardHeightListener(requireActivity().window){
                binding?.also { b->
                    adjustKeyboardOffset(b, it)
                }
            }
        }
    }


    /**
     * 计算键盘高度并调整底部按钮的偏移量（若键盘遮挡则上移）。
     */
    private fun adjustKeyboardOffset(binding: FragVerifyBinding, height: Int) {
        Logger.error("PhoneLoginHelper", "height:$height")
        // The button's top comes from window coordinates, which already include llVerifyParent's
        // current translation, so repeated calls add only the remaining overlap.
        val rootH = binding.rootView.height
        val location = IntArray(2)
        binding.btnGetSubmit.getLocationInWindow(location)
        val top = location[1]
        val btnH = binding.btnGetSubmit.height
        Logger.error("PhoneLoginHelper", "rootHeight:$rootH -- btnHeight:$btnH")
        Logger.error("PhoneLoginHelper", "top:$top")
        if (height > 0) {
            // 键盘显示时计算最小必要偏移量
            // 1. 按钮实际可视区域底部位置（考虑当前偏移）
            val kHeight = rootH - height
            val btnDistance = top + btnH
            Logger.error("PhoneLoginHelper", "kHeight:$kHeight -- btnDistance:$btnDistance")
            if(btnDistance > kHeight) {
                // 2. 计算需要上移的距离（键盘顶部距离 - 按钮底部实际位置）
                val requiredOffset = (btnDistance - kHeight)
                // 3. 应用偏移（负值表示上移），叠加在已有偏移上
                binding.llVerifyParent.translationY -= requiredOffset.toFloat()
            }
        } else {
            // 键盘隐藏时，安全地重置偏移量
            binding.llVerifyParent.translationY = 0f
        }

    }

}
