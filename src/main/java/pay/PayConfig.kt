/*
 * Holds shared resource lists for the pay screens: banner drawables, VIP feature icon and text
 * pairs, and user-good entries with an icon, name and message. Every entry is a resource ID from
 * the pay module's R class, so a Context is needed to turn it into a drawable or string. The lists
 * are mutable and live in a singleton, so a change made through one caller is seen by every other
 * caller.
 */
package pay

import com.common.pay.R
import com.common.pay.bean.UerGoodBean
import com.common.pay.bean.VipFeatureBean

object PayConfig {
    /**
     * Four banner drawables, kept in the order they are declared here.
     */
    val banners = mutableListOf(
            R.drawable.ddjl_ic_banner_one,
            R.drawable.ddjl_ic_banner_two,
            R.drawable.ddjl_ic_banner_three,
            R.drawable.ddjl_ic_banner_four)


    /**
     * Five entries; the resource numbering skips 5, so after the fourth item the list position no
     * longer matches the resource suffix.
     */
    val vipFeatures = mutableListOf(
            VipFeatureBean(
                    R.drawable.ddjl_ic_pay_vip_feature_1,
                    R.string.ddjl_pay_str_vip_feature_1
            ),
            VipFeatureBean(
                    R.drawable.ddjl_ic_pay_vip_feature_2,
                    R.string.ddjl_pay_str_vip_feature_2
            ),
            VipFeatureBean(
                    R.drawable.ddjl_ic_pay_vip_feature_3,
                    R.string.ddjl_pay_str_vip_feature_3
            ),
            VipFeatureBean(
                    R.drawable.ddjl_ic_pay_vip_feature_4,
                    R.string.ddjl_pay_str_vip_feature_4
            ),

            VipFeatureBean(
                    R.drawable.ddjl_ic_pay_vip_feature_6,
                    R.string.ddjl_pay_str_vip_feature_6
            )
    )

    /**
     * Three entries whose resources start at suffix 2, so index 0 holds the _2 resources.
     */
    val userGoods = mutableListOf(
            UerGoodBean(
                    R.drawable.ddjl_ic_sub_user_good_2,
                    R.string.ddjl_pay_str_user_good_name_2,
                    R.string.ddjl_pay_str_user_good_msg_2
            ),
            UerGoodBean(
                    R.drawable.ddjl_ic_sub_user_good_3,
                    R.string.ddjl_pay_str_user_good_name_3,
                    R.string.ddjl_pay_str_user_good_msg_3
            ),
            UerGoodBean(
                    R.drawable.ddjl_ic_sub_user_good_4,
                    R.string.ddjl_pay_str_user_good_name_4,
                    R.string.ddjl_pay_str_user_good_msg_4
            )
    )
}
