package com.common.pay;

/**
 * Each field holds the int ID of a color resource, not an ARGB value. Resolve it through a color
 * lookup before using it as a color. Passing it directly where a color int is expected shows an
 * arbitrary color and raises no error.
 */
public final class R$color {

    /**
     * Every value here has the upper 16 bits 0x7f06. The top byte is the app package and the next
     * byte the resource type, so only the low 16 bits tell entries apart: 0x7f060022 is entry
     * 0x0022.
     */
    public static final int black = 0x7f060022;
    /**
     * The hex-looking part of a field name is only a name. The color it resolves to comes from the
     * resource entry, so rely on the lookup, not the spelling.
     */
    public static final int color_2E76FD = 0x7f060047;
    public static final int color_3F3F3F = 0x7f060055;
    public static final int color_4D000000 = 0x7f060058;
    public static final int color_4E4E47 = 0x7f060059;
    public static final int color_585858 = 0x7f06005c;
    public static final int color_60_333333 = 0x7f06005f;
    public static final int color_66FE621D = 0x7f060063;
    public static final int color_E4E7EB = 0x7f060080;
    public static final int color_F4F6FA = 0x7f06008e;
    public static final int color_FC4322 = 0x7f060093;
    public static final int color_FF4C49 = 0x7f0600a3;
    public static final int color_FF7A00 = 0x7f0600aa;
    public static final int color_FFD04B = 0x7f0600b2;
    public static final int color_FFFE4224 = 0x7f0600c4;
    public static final int color_FFFE621D = 0x7f0600c5;
    public static final int pay_auto_renewal_bg_gradient = 0x7f0603ad;
    public static final int pay_color_33FFFFFF = 0x7f0603ae;
    public static final int pay_color_60_black = 0x7f0603b0;
    public static final int pay_color_777777 = 0x7f0603b1;
    public static final int pay_color_8A8A8A = 0x7f0603b2;
    public static final int pay_color_E4EEFF = 0x7f0603b3;
    public static final int pay_color_FE621D = 0x7f0603b4;
    public static final int pay_color_FFEEE7 = 0x7f0603b5;
    public static final int pay_color_black = 0x7f0603b6;
    public static final int pay_color_btn = 0x7f0603b7;
    public static final int pay_color_desc_text = 0x7f0603b8;
    public static final int pay_color_manage_btn_text = 0x7f0603b9;
    public static final int pay_color_manage_text = 0x7f0603ba;
    public static final int pay_color_price = 0x7f0603bb;
    public static final int pay_color_status_bar = 0x7f0603be;
    public static final int pay_color_tool_bar = 0x7f0603bf;
    public static final int pay_color_white = 0x7f0603c1;
    public static final int product_bottom_text_color_selector = 0x7f0603cf;
    public static final int product_cycle_color_selector = 0x7f0603d0;
    public static final int product_price_color_selector = 0x7f0603d1;
    public static final int white = 0x7f06040e;
    /**
     * Java names are case-sensitive. This field and color_FFD04B above are two separate fields
     * with different IDs, so a rename that changes only case would clash with the other one.
     */
    public static final int color_desc_text = 0x7f0600d7;
    public static final int color_ffd04b = 0x7f0600d9;
    public static final int pay_color_translate = 0x7f0603c0;
    /**
     * Field order here follows neither name nor value. Code reads fields by name, so new entries
     * can go anywhere without affecting the others.
     */
    public static final int color_FF5A00 = 0x7f0600a6;
    public static final int colorTranslate = 0x7f060038;
    public static final int pay_color_464749 = 0x7f0603af;
    public static final int color_price = 0x7f0600e5;
    public static final int color_CB8908 = 0x7f060078;
    public static final int color_FFB3B3B3 = 0x7f0600b0;
    public static final int color_ua = 0x7f0600e8;
}
