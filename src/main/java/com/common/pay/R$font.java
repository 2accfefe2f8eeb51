package com.common.pay;

/**
 * Font resource IDs with type byte 0x09. Resolve them through the font APIs such as
 * ResourcesCompat.getFont, not as file names.
 */
public final class R$font {
    public static final int alibaba_puhuiti_extrabold = 0x7f090000;
    public static final int alimama_shuheiti_bold = 0x7f090001;
}
