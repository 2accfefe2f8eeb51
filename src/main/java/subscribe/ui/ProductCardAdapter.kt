/*
 * Builds subscription product cards: onCreateViewHolder sizes or shifts each inflated card from
 * the product count, and ProductViewHolder.onProductBound fills it for a ProductEntity. Binding
 * first restyles the price text with size spans and then picks a name from the sku's type, trial
 * fields and customBusinessType. Next it picks a description with optional strike-through. Last,
 * under PayPlan.PLAN_THREE for a sku with the external flag, it overwrites the description and
 * shows the script line with SkuHelper's external price. The order matters because later steps
 * overwrite earlier ones.
 */
package subscribe.ui

import android.content.res.Resources
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pay.SkuHelper
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import java.text.DecimalFormat
import plan.PayPlan
import util.DensityUtils

class ProductCardAdapter : SubBaseProductAdapter("page1") {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ddjl_layout_sub_product_item, parent, false)
        // Sizing is set once per created holder from the current product count: three or more
        // gives the fixed pay_dp_104 width, two keeps the layout's own width, and one gets a
        // shift. Holders that already exist keep their setting if the count changes later.
        if (getProducts().size >= 3){
            view.layoutParams.width = parent.context.resources.getDimensionPixelSize(R.dimen.pay_dp_104)
        }else {
            // With a 1080-pixel-wide screen and dp2px returning 48, 24 and 12 for 16, 8 and 4 dp,
            // the shift is (540 - 48 - 24) / 2 + 12 = 246 pixels. The width comes from
            // Resources.getSystem, so it is the whole display and not the parent.
            if (getProducts().size == 1){
                // Shift a lone product card toward the middle of the row
                view.translationX = (((Resources.getSystem().displayMetrics.widthPixels / 2 - DensityUtils.dp2px(parent.context,16f)) - DensityUtils.dp2px(parent.context,8f)) / 2 + DensityUtils.dp2px(parent.context,4f)).toFloat()
            }
        }
        return ProductViewHolder(view)
    }


    class ProductViewHolder(view: View) : BaseViewHolder(view) {


        private val nameView : TextView by lazy { itemView.findViewById(R.id.sub_custom_name) }

        private val describeView : TextView by lazy { itemView.findViewById(R.id.sub_custom_describe) }

        private val scriptView : TextView by lazy { itemView.findViewById(R.id.sub_custom_script) }

        override fun onProductBound(product: ProductEntity) {
            // Works on the text already present in tvProductPrice; spans are applied only when
            // that text starts with the currency symbol string, and any other text is left
            // unstyled.
            val price = tvProductPrice?.text.toString()
            val symbol = itemView.context.getString(R.string.ddjl_pay_str_sub_money_symbol)
            val index1 = price.indexOf(symbol,0)
            val index2 = price.indexOf("/", 0)
            if (index1 == 0) {
                val spannableString = SpannableString(price)
                val priceStyle = AbsoluteSizeSpan(16, true)
                val priceStyle2 = AbsoluteSizeSpan(30, true)
                val styleSpan = AbsoluteSizeSpan(12, true)
                // For a one-character symbol and the text "$25/mo", index1 is 0 and index2 is 3,
                // so [0,1) gets 16dp, [1,3) gets 30dp and [3,6) gets 12dp. Without a slash, the
                // 30dp span runs to the end. The first span can end at symbol.length because
                // index1 is 0.
                if (index2 > -1) {
                    spannableString.setSpan(
                        priceStyle,
                        index1,
                        symbol.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        priceStyle2,
                        symbol.length,
                        index2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        styleSpan,
                        index2,
                        price.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannableString.setSpan(
                        priceStyle,
                        index1, symbol.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        priceStyle2, symbol.length,
                        price.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvProductPrice?.text = spannableString
            }

            val sku = product.sku
            val context = itemView.context
            // A type-2 sku on trial builds its name from trialDays, using a count prefix when it
            // is above 1 and a fixed string otherwise, inside one of two formats chosen by whether
            // showPrice is zero. Other type-2 skus ask SkuHelper. All remaining skus map
            // customBusinessType 0 to 5 to strings, with an empty name for any other value.
            val displayName = if (sku.skuType == 2) {
                if (sku.onTrial == 1) {
                    val usageText = if (sku.trialDays > 1) {
                        "${sku.trialDays}${context.getString(R.string.ddjl_v_s_u_d)}"
                    } else {
                        context.getString(R.string.ddjl_v_s_u_d_o)
                    }
                    if (sku.showPrice == 0L) {
                        context.getString(R.string.ddjl_v_s_f_t_d, usageText)
                    } else {
                        context.getString(R.string.ddjl_v_s_f_d, usageText)
                    }
                } else {
                    SkuHelper.getUsageButtonText(sku, context)
                }
            } else {
                when (sku.customBusinessType) {
                    0 -> context.getString(R.string.ddjl_pay_v_s_y)

                    1 -> context.getString(R.string.ddjl_pay_v_s_m_z)

                    2 -> context.getString(R.string.ddjl_pay_v_s_m)

                    3 -> context.getString(R.string.ddjl_pay_v_s_d)

                    4 -> context.getString(R.string.ddjl_pay_v_s_u_f)

                    5 -> context.getString(R.string.ddjl_pay_v_s_w)

                    else -> ""
                }
            }
            nameView.text = displayName

            val businessType = sku.customBusinessType
            // Both branches assign the flags outright, so a recycled view loses any strike-through
            // it had for an earlier product.
            if (SkuHelper.isTrialDiscount(sku) && (businessType == 5 || businessType == 2)) {
                describeView.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                describeView.paint.flags = Paint.ANTI_ALIAS_FLAG
            }

            // Types 2 and 5 with a trial discount show an original-price line built from
            // SkuHelper's price and usage text. An unmatched type falls back to the same string as
            // types 0 and 1.
            val describeText = when (businessType) {
                0, 1 -> context.getString(R.string.ddjl_pay_year_des)

                3 -> context.getString(R.string.ddjl_pay_day_des)

                4 -> context.getString(R.string.ddjl_pay_forever_des)

                2, 5 -> {
                    if (SkuHelper.isTrialDiscount(sku)) {
                        context.getString(
                            R.string.ddjl_pay_strike_origin_price_info,
                            SkuHelper.formatSubscribePrice(sku),
                            SkuHelper.getUsageFeatureText(sku, context, false)
                        )
                    } else {
                        context.getString(R.string.ddjl_pay_day_des)
                    }
                }

                else -> context.getString(R.string.ddjl_pay_year_des)
            }
            describeView.text = describeText
            // By default only the card at adapter position 0 shows the script view; the plan block
            // below can turn it on for any card.
            scriptView.visibility = if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE

            val plan = SkuHelper.currentPlan
            // Runs last so it overrides the strike-through and description chosen above whenever
            // the plan and the sku's external flag match.
            if (plan == PayPlan.PLAN_THREE && SkuHelper.hasExternalFlag(sku)) {
                describeView.paint.flags =
                    Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                // Whole results of the division by 100 print without decimals, so 1200 gives "12",
                // while 1250 gives "12.5" through the #.## pattern.
                val basePrice = sku.price / 100.0
                val formattedPrice = if (basePrice == basePrice.toLong().toDouble()) {
                    basePrice.toLong().toString()
                } else {
                    DecimalFormat("#.##").format(basePrice)
                }
                describeView.text = describeView.context.getString(
                    R.string.ddjl_pay_strike_origin_price_info,
                    formattedPrice,
                    SkuHelper.getUsageFeatureText(sku, describeView.context, false)
                )
                scriptView.visibility = View.VISIBLE
                scriptView.text = itemView.context.getString(
                    R.string.ddjl_pay_reduce_price,
                    SkuHelper.getExternalPrice(sku)
                )
            }
        }

    }
}
