/*
 * Lets the user buy a team product or join a team by its code. initView wires the controls and
 * starts three flows in the activity's lifecycle scope. The view model's login state goes to
 * UpdateUserInfoLambda, the server's team products to LoadProductsLambda, and the pay SDK's
 * package config to LoadAgreementLambda. showSkus and selectSku keep selectedSku in step with the
 * highlighted row. continuePay checks that a product is chosen, that the user is logged in and
 * that the agreement is ticked, in that order, before it hands the product and payType to PaySdk.
 */
package com.brarevo.zallevan.team.pay

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityBelnoTorBinding
import app.databinding.JoinTeamBinding
import app.home.callback.MultiActionClickListener
import app.pay.SkuHelper
import app.ui.click.ActionClickListener
import app.ui.click.SecondaryClickListener
import base.BaseActivity
import belnotor.AgreementSpan
import belnotor.BelnoTorViewModel
import belnotor.FinishAfterDelayLambda
import belnotor.JoinTeamClickListener
import belnotor.LoadAgreementLambda
import belnotor.LoadProductsLambda
import belnotor.LoginCallback
import belnotor.PayItemClickListener
import belnotor.RefreshAfterLoginLambda
import belnotor.UpdateUserInfoLambda
import com.brarevo.zallevan.R
import com.brarevo.zallevan.network.entity.TeamUserInfo
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import network.ApiResult
import network.RequestHelper

/**
 * The team purchase page: the user's team profile, the team products, the pay channel, the
 * agreement and pay, and joining a team by its code. selectPayType keeps the chosen pay channel.
 */
class BelnoTorActivity : BaseActivity() {
    lateinit var binding: ActivityBelnoTorBinding
    val viewModel by viewModels<BelnoTorViewModel>()

    /** Opened from my team: a join or purchase then refreshes that screen instead of opening it. */
    val fromMyTeam = lazy { intent.getBooleanExtra(EXTRA_FROM_MY_TEAM, false) }

    /**
     * 0 marks the wechatPay view and 1 the aliPay view, as selectPayType sets them. The value is
     * passed to PaySdk.pay unchanged.
     */
    var payType = 0
        private set
    /**
     * Null until showSkus receives at least one product. continuePay does nothing while it is
     * null.
     */
    private var selectedSku: Sku? = null
    private var joinDialog: Dialog? = null

    override fun inflateLayout(): View {
        binding = ActivityBelnoTorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.backButton.setOnClickListener(MultiActionClickListener(this, 3))
        binding.wechatPay.setOnClickListener(SecondaryClickListener(6, this))
        binding.aliPay.setOnClickListener(ActionClickListener(5, this))
        // Sets the default channel so that payType and the selected views agree before any click.
        selectPayType(0)
        binding.agreementText.text = SpannableString(getString(R.string.team_agreement)).apply {
            // The span covers the whole agreement text, so a tap anywhere on it reaches
            // AgreementSpan. The LinkMovementMethod on the next line is what routes taps to the
            // span.
            setSpan(AgreementSpan(this@BelnoTorActivity), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.payButton.setOnClickListener { continuePay() }
        binding.joinTeamBtn.setOnClickListener { showJoinDialog() }
        viewModel.loginState.filterNotNull().onEach(UpdateUserInfoLambda(this)).launchIn(lifecycleScope)
        RequestHelper.requestFlow { viewModel.apiService.value.teamSkus() }
            .onEach(LoadProductsLambda(this)).launchIn(lifecycleScope)
        // runCatching turns an exception from the SDK into ApiResult.Failure, so it reaches
        // LoadAgreementLambda as a result instead of escaping the flow.
        flow { emit(runCatching { PaySdk.queryPkgConfig() }.fold({ ApiResult.Success(it) }, { ApiResult.Failure(it) })) }
            .onEach(LoadAgreementLambda(this)).launchIn(lifecycleScope)
        // Triggers the load whose result loginState passes to UpdateUserInfoLambda.
        viewModel.load()
    }

    fun setAgreementChecked(checked: Boolean) {
        binding.agreementCheck.isChecked = checked
    }

    fun selectPayType(type: Int) {
        payType = type
        binding.wechatPay.isSelected = type == 0
        binding.aliPay.isSelected = type == 1
    }

    fun showSkus(items: List<View>) {
        // Replaces any earlier rows. Each view must carry its Sku as its tag, as buildSkuItems
        // sets it, or the cast fails.
        binding.skuContainer.removeAllViews()
        items.forEach {
            binding.skuContainer.addView(it)
            it.setOnClickListener(PayItemClickListener(this, binding.skuContainer, it.tag as Sku))
        }
        // The first row is selected by default. An empty list leaves selectedSku as it was.
        items.firstOrNull()?.let { selectSku(binding.skuContainer, it.tag as Sku) }
    }

    fun selectSku(parent: ViewGroup, sku: Sku) {
        selectedSku = sku
        // Rows are matched by tag equality, so rows whose tag equals sku are selected and every
        // other row is cleared.
        for (i in 0 until parent.childCount) parent.getChildAt(i).let { it.isSelected = it.tag == sku }
    }

    /** Logs in first (then ticks the agreement and goes on); pays the chosen product once agreed. */
    fun continuePay() {
        val sku = selectedSku ?: return
        if (!PaySdk.isLogin()) {
            // The callback is registered before startOneKeyLogin opens the page, so the result of
            // that login reaches it. This call returns without paying.
            PhoneLoginHelper.setLoginCallBack(LoginCallback(this) { RefreshAfterLoginLambda(this)() })
            PhoneLoginHelper.startOneKeyLogin(this)
            return
        }
        if (!binding.agreementCheck.isChecked) {
            Toast.makeText(this, R.string.team_agreement_first, Toast.LENGTH_SHORT).show()
            return
        }
        // On success the view model loads again, so UpdateUserInfoLambda receives fresh login
        // data. On failure only a toast shows and the chosen product stays selected.
        PaySdk.pay(this, sku, payType, { viewModel.load() }) { _, _ ->
            Toast.makeText(this, R.string.team_pay_failed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showJoinDialog() {
        // Each call builds a new dialog and overwrites joinDialog, so JoinResultCallback dismisses
        // only the most recent one.
        val join = JoinTeamBinding.inflate(layoutInflater)
        join.joinButton.setOnClickListener(JoinTeamClickListener(join, this))
        joinDialog = Dialog(this).apply { setContentView(join.root) }
        joinDialog?.show()
    }

    /** A joined team leaves for my team; a refused code shows the server's reason. */
    class JoinResultCallback(private val activity: BelnoTorActivity) : (ApiResult<TeamUserInfo>) -> Unit {
        override fun invoke(result: ApiResult<TeamUserInfo>) {
            // lifecycleScope runs this on the main thread and drops it once the activity is
            // destroyed.
            activity.lifecycleScope.launch {
                when (result) {
                    is ApiResult.Success -> {
                        activity.joinDialog?.dismiss()
                        // FinishAfterDelayLambda receives this coroutine's scope.
                        FinishAfterDelayLambda(activity)(this)
                    }
                    is ApiResult.Failure -> Toast.makeText(
                        activity, result.cause.message ?: activity.getString(R.string.team_join_refused), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    object Navigator {
        fun start(context: Context, fromMyTeam: Boolean) {
            context.startActivity(Intent(context, BelnoTorActivity::class.java).putExtra(EXTRA_FROM_MY_TEAM, fromMyTeam))
        }
    }

    companion object {
        const val EXTRA_FROM_MY_TEAM = "FROM_MY_TEAM"

        /** One row per product: its name (or the page's title) and price, the product as tag. */
        @JvmStatic
        fun buildSkuItems(activity: BelnoTorActivity, skus: List<Sku>): List<View> = skus.map { sku ->
            TextView(activity).apply {
                text = "${sku.skuName ?: activity.getString(R.string.team_buy_title)} ￥${SkuHelper.formatPriceFen(sku.showPrice)}"
                textSize = 16f
                // setPadding takes pixels, so each row gets 24 px of padding on every screen
                // density.
                setPadding(24, 24, 24, 24)
                setBackgroundResource(R.drawable.team_option_bg)
                tag = sku
            }
        }
    }
}
