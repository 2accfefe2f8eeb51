package com.common.pay;

/**
 * Layout resource IDs for setContentView or LayoutInflater.inflate. Views from R$id can be found
 * only after the layout that declares them has been inflated.
 */
public final class R$layout {
    public static final int ddjl_activity_noti_permission = 0x7f0d0038;
    public static final int ddjl_activity_pay_vip_user_info = 0x7f0d0039;
    public static final int ddjl_activity_sub_manager = 0x7f0d003b;
    /**
     * The activity and fragment multi-product layouts are different entries. Editing one leaves
     * the other as it is.
     */
    public static final int ddjl_activity_sub_multi_productes_layout = 0x7f0d003c;
    public static final int ddjl_activity_sub_renewal_manager = 0x7f0d003d;
    public static final int ddjl_ai_dialog = 0x7f0d0044;
    public static final int ddjl_dialog_feedback = 0x7f0d0045;
    public static final int ddjl_dialog_loading_progress = 0x7f0d0047;
    public static final int ddjl_dialog_logout_layout = 0x7f0d0048;
    public static final int ddjl_dialog_pay_auto_renewal_notice = 0x7f0d004b;
    public static final int ddjl_dialog_pay_success = 0x7f0d004c;
    public static final int ddjl_dialog_renewal_protocol = 0x7f0d004f;
    public static final int ddjl_dialog_retain_plan_1 = 0x7f0d0050;
    public static final int ddjl_dialog_retain_plan_2 = 0x7f0d0051;
    public static final int ddjl_dialog_retain_plan_3 = 0x7f0d0052;
    public static final int ddjl_fragment_msg_detail = 0x7f0d0058;
    public static final int ddjl_fragment_msg_list = 0x7f0d0059;
    public static final int ddjl_fragment_sub_multi_products_layout = 0x7f0d005c;
    public static final int ddjl_item_message_top = 0x7f0d0069;
    public static final int ddjl_item_message_tx = 0x7f0d006a;
    public static final int ddjl_item_sub_page_good_layout = 0x7f0d0070;
    public static final int ddjl_item_sub_page_vip_feature_layout = 0x7f0d0071;
    public static final int ddjl_layout_banner_view = 0x7f0d0077;
    public static final int ddjl_layout_pay_success = 0x7f0d0082;
    public static final int ddjl_layout_sub_banner_item = 0x7f0d0085;
    /**
     * Per-item layouts such as this one are inflated once for each row. Keep their lookups
     * relative to the inflated item.
     */
    public static final int ddjl_layout_sub_product_item = 0x7f0d0086;
    public static final int ddjl_pay_dialog_sub_renewal = 0x7f0d0099;
    public static final int ddjl_pay_layout_confirm_dialog = 0x7f0d009a;
    public static final int ddjl_pay_layout_empty = 0x7f0d009b;
    public static final int ddjl_pay_layout_no_sub = 0x7f0d009c;
    public static final int ddjl_pay_toolbar_layout = 0x7f0d009d;
}
