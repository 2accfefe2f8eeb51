package com.common.pay;

/**
 * Style and theme IDs. A theme passed to setTheme takes effect only if set before the activity's
 * views are inflated, so call it before setContentView. Dialog themes go to the dialog
 * constructor.
 */
public final class R$style {
    public static final int Theme_CustomDialog = 0x7f150253;
    public static final int Theme_VideoRing = 0x7f1502a8;
    public static final int DialogTheme = 0x7f150131;
    public static final int BottomSheetDialog = 0x7f150124;
    public static final int dialogStyle = 0x7f1504a9;
    public static final int show_bottom_in_out = 0x7f1504b0;
    public static final int bottomSheetStyleWrapper = 0x7f1504a3;
    public static final int roundedCornerStyle = 0x7f1504af;
    public static final int circle = 0x7f1504a6;
    public static final int CustomLoginWarnDialogStyle = 0x7f15012d;
    public static final int CustomSubStyle = 0x7f15012e;
    public static final int FullScreenDialog = 0x7f150132;
    public static final int CommonDialogAnim = 0x7f15012b;
    /**
     * PayCustomDialog and Theme_CustomDialog are different styles with different IDs. Switching a
     * dialog from one to the other changes its whole look.
     */
    public static final int PayCustomDialog = 0x7f150158;
    public static final int TranslateTheme = 0x7f150319;
    /**
     * DialogAnim and CommonDialogAnim are separate animation styles. A window uses whichever one
     * it is given.
     */
    public static final int DialogAnim = 0x7f15012f;
    public static final int HWLoginPageStyle = 0x7f150134;
    public static final int HonorLoginPageStyle = 0x7f150136;
    public static final int LoginParentStyle = 0x7f150141;

}
