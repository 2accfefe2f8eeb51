package com.common.pay;

/**
 * Each field is the ID of a dimension resource, not a size. dp_44 holds 0x7f0700d5, not 44. Read
 * the actual size with Resources.getDimension or getDimensionPixelSize.
 */
public final class R$dimen {
    /**
     * All fields are static final int constants set from literals, so Java copies the number into
     * every class that uses one. If a value changes, rebuild those classes or they keep the old
     * ID.
     */
    public static final int dimen_12 = 0x7f0700cf;
    public static final int dimen_8 = 0x7f0700d0;
    public static final int dp_44 = 0x7f0700d5;
    public static final int dp_48 = 0x7f0700d6;
    public static final int app_dimen_7 = 0x7f07008d;
    public static final int app_dimen_11 = 0x7f070057;;
    public static final int app_dimen_10 = 0x7f070054;

    public static final int product_item_price_margin_bottom = 0x7f07040c;
    public static final int product_item_price_margin_top = 0x7f07040d;
    /**
     * The number in a name such as pay_dp_104 does not bind the size it resolves to. Only the
     * resource entry decides that.
     */
    public static final int pay_dp_104 = 0x7f070374;
    public static final int pay_dp_118 = 0x7f070377;
    public static final int pay_dp_264 = 0x7f070385;
    public static final int pay_dp_270 = 0x7f070387;
    public static final int pay_dimen_14 = 0x7f07036a;
    public static final int pay_dimen_18 = 0x7f07036c;
    public static final int pay_dimen_39 = 0x7f07036f;
    public static final int pay_dimen_4 = 0x7f070370;
    public static final int pay_dp_1 = 0x7f070371;
    public static final int pay_dp_10 = 0x7f070372;
    public static final int pay_dp_100 = 0x7f070373;
    public static final int pay_dp_108 = 0x7f070375;
    public static final int pay_dp_13 = 0x7f070379;
    public static final int pay_dp_130 = 0x7f07037a;
    public static final int pay_dp_150 = 0x7f07037c;
    public static final int pay_dp_1_5 = 0x7f07037f;
    public static final int pay_dp_2 = 0x7f070380;
    public static final int pay_dp_5 = 0x7f070393;
    public static final int pay_dp_73 = 0x7f070398;
    public static final int pay_dimen_16 = 0x7f07036b;
    public static final int pay_dimen_19 = 0x7f07036d;
    public static final int pay_dimen_23 = 0x7f07036e;
    public static final int pay_dp_8 = 0x7f070399;
    public static final int pay_dp_3 = 0x7f070389;
    public static final int pay_dp_6 = 0x7f070396;
    public static final int pay_dp_12 = 0x7f070378;
    public static final int pay_dp_28 = 0x7f070388;
    public static final int pay_dp_16 = 0x7f07037d;
    public static final int pay_dp_18 = 0x7f07037e;
    public static final int pay_dp_51 = 0x7f070394;
    public static final int pay_dp_20 = 0x7f070381;
    public static final int pay_dp_56 = 0x7f070395;
    public static final int pay_dp_22 = 0x7f070382;
    public static final int pay_dp_11 = 0x7f070376;
    public static final int pay_dp_40 = 0x7f070390;
    public static final int pay_dp_46 = 0x7f070391;
    public static final int pay_dp_14 = 0x7f07037b;
    public static final int pay_dp_26 = 0x7f070384;
    public static final int pay_dp_30 = 0x7f07038a;
    public static final int pay_dp_36 = 0x7f07038e;
    public static final int pay_dp_31 = 0x7f07038b;
    public static final int pay_dp_24 = 0x7f070383;
    public static final int pay_dp_32 = 0x7f07038c;
    public static final int pay_dp_48 = 0x7f070392;
    public static final int pay_dp_34 = 0x7f07038d;
    public static final int pay_dp_4 = 0x7f07038f;
    public static final int pay_dp_27 = 0x7f070386;
    public static final int pay_dp_70 = 0x7f070397;
}
