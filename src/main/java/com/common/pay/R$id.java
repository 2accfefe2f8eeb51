package com.common.pay;

/**
 * View IDs for findViewById. A lookup returns null when the inflated layout declares no view with
 * that ID. Where a layout uses an ID more than once, the lookup returns the first match in the
 * searched subtree.
 */
public final class R$id {

    public static final int ai_container = 0x7f0a0052;
    public static final int ai_empty_img = 0x7f0a0053;
    public static final int ai_empty_txt = 0x7f0a0054;
    public static final int ai_msg_content = 0x7f0a0055;
    public static final int ai_msg_time = 0x7f0a0056;
    public static final int ai_msg_title = 0x7f0a0057;
    public static final int ai_rv = 0x7f0a0058;
    public static final int back = 0x7f0a0091;
    public static final int baseView = 0x7f0a0094;

    public static final int card_bottom_container = 0x7f0a00d2;
    public static final int card_container = 0x7f0a00d3;
    public static final int card_top_container = 0x7f0a00d4;
    public static final int clEmpty = 0x7f0a00e5;
    public static final int clNetError = 0x7f0a00e6;
    public static final int confirm = 0x7f0a00fb;
    public static final int confirm_cancel_btn = 0x7f0a00fe;
    public static final int confirm_message = 0x7f0a00ff;
    public static final int confirm_ok_btn = 0x7f0a0100;
    public static final int container = 0x7f0a0105;
    /**
     * This content ID belongs to this package and differs from the platform's
     * android.R.id.content. Using one in place of the other finds a different view or none.
     */
    public static final int content = 0x7f0a0106;
    public static final int content_bg = 0x7f0a0108;
    public static final int crown_center = 0x7f0a0119;
    public static final int cvContainer = 0x7f0a0120;
    public static final int dialog_msg = 0x7f0a0136;
    public static final int constraint_discount = 0x7f0a0102;
    public static final int guideline_discount = 0x7f0a01b2;
    public static final int discount_bg = 0x7f0a0140;
    public static final int guideline_gift = 0x7f0a01b3;
    public static final int discount_check = 0x7f0a0141;
    public static final int discount_counter = 0x7f0a0142;
    public static final int discount_price = 0x7f0a0143;
    public static final int discount_title_left = 0x7f0a0144;
    public static final int discount_title_right = 0x7f0a0145;
    public static final int divider = 0x7f0a0147;
    /**
     * Fields are read by name, so the unsorted order of declarations has no effect on lookups.
     */
    public static final int iv_gift = 0x7f0a0225;
    public static final int protocol_area = 0x7f0a0363;
    public static final int tv_protocol = 0x7f0a0503;
    public static final int group_countdown = 0x7f0a01a2;
    public static final int gl_coupon_right = 0x7f0a0197;
    public static final int iv_ticket_left = 0x7f0a023e;
    public static final int iv_ticket_right = 0x7f0a023f;
    public static final int iv_center_bg = 0x7f0a0218;
    public static final int tv_congrats = 0x7f0a04bf;
    public static final int tv_counter_desc = 0x7f0a04c6;
    public static final int tv_counter_title = 0x7f0a04ca;
    /**
     * The hour, minute and second fields here are separate from the tv_counter_hh, mm and ss set
     * below. A countdown must update the set that its own layout declares.
     */
    public static final int tv_timer_hour = 0x7f0a0518;
    public static final int tv_colon1 = 0x7f0a04bb;
    public static final int tv_timer_min = 0x7f0a0519;
    public static final int tv_colon2 = 0x7f0a04bc;
    public static final int tv_timer_sec = 0x7f0a051a;
    public static final int split_line = 0x7f0a03eb;
    public static final int space_counter = 0x7f0a03e4;
    /**
     * This second countdown set has its own IDs. Sharing code with the tv_timer fields requires
     * passing the IDs in, not hard-coding either set.
     */
    public static final int tv_counter_hh = 0x7f0a04c7;
    public static final int tv_counter_colon1 = 0x7f0a04c4;
    public static final int tv_counter_mm = 0x7f0a04c8;
    public static final int tv_counter_colon2 = 0x7f0a04c5;
    public static final int tv_counter_ss = 0x7f0a04c9;
    public static final int space_statusbar = 0x7f0a03e5;
    public static final int ll_counterDown = 0x7f0a027b;
    public static final int iv_close = 0x7f0a0219;
    public static final int tv_custom_style = 0x7f0a04cb;
    public static final int tv_video_watermark = 0x7f0a051d;
    public static final int ll_benefit_collage = 0x7f0a0276;
    public static final int ll_benefit_photo_watermark = 0x7f0a0278;
    public static final int ll_benefit_video_watermark = 0x7f0a0279;
    public static final int tv_photo_watermark = 0x7f0a0501;
    public static final int ll_benefit_custom_style = 0x7f0a0277;
    public static final int tv_benefit_collage = 0x7f0a04b5;
    public static final int tv_original_price_new = 0x7f0a04f7;

    /**
     * btn_go_on and tv_buy are plain view IDs. What tapping them does depends on the listener
     * attached to the view, not on the ID.
     */
    public static final int btn_go_on = 0x7f0a00b6;
    public static final int tv_buy = 0x7f0a04b9;

    public static final int dialog_open_notification = 0x7f0a0137;
    public static final int dialog_title = 0x7f0a0138;
    public static final int guideline = 0x7f0a01b1;
    public static final int head_img = 0x7f0a01b7;
    public static final int hint_text = 0x7f0a01bf;
    public static final int indicator_group = 0x7f0a01e6;
    public static final int iv_diamond = 0x7f0a021d;
    public static final int iv_crown = 0x7f0a021a;
    public static final int iv_empty_view = 0x7f0a021f;
    public static final int iv_net_error_view = 0x7f0a022a;
    public static final int iv_sub_success = 0x7f0a023a;
    public static final int layout_price = 0x7f0a0252;
    public static final int tv_discount_name = 0x7f0a04d1;
    public static final int tv_discount_price = 0x7f0a04d2;
    public static final int message = 0x7f0a02a6;

    public static final int msg = 0x7f0a02b2;
    public static final int next_pay_price = 0x7f0a02e9;
    public static final int next_pay_price_label = 0x7f0a02ea;
    public static final int next_pay_sub_mana = 0x7f0a02eb;
    public static final int next_pay_sub_mana_label = 0x7f0a02ec;
    public static final int next_pay_time = 0x7f0a02ed;
    public static final int next_pay_time_label = 0x7f0a02ee;
    public static final int next_pay_type = 0x7f0a02ef;
    public static final int next_pay_type_label = 0x7f0a02f0;
    public static final int paySuccessContent = 0x7f0a031a;
    public static final int paySuccessLine = 0x7f0a031b;
    public static final int pay_fail_stub = 0x7f0a032a;
    public static final int pay_no_sub = 0x7f0a032c;
    public static final int pay_success_close = 0x7f0a0331;
    public static final int pay_success_status = 0x7f0a0332;
    public static final int pay_success_text = 0x7f0a0333;
    public static final int pay_toolbar = 0x7f0a0335;
    public static final int product_item = 0x7f0a035a;
    public static final int rbAutoRenewal = 0x7f0a0369;
    public static final int rbOpenRecord = 0x7f0a036d;
    public static final int ivRenewalTopLeft = 0x7f0a020f;
    public static final int ivRenewalTopRight = 0x7f0a0210;
    public static final int renewal_avatar = 0x7f0a037f;
    public static final int renewal_expire_date = 0x7f0a0383;
    public static final int renewal_nick_name = 0x7f0a0384;
    public static final int renewal_view_pager = 0x7f0a0388;
    public static final int renewal_vip_badge = 0x7f0a0389;
    public static final int rgRenewalPage = 0x7f0a038f;
    public static final int status_view = 0x7f0a0402;
    public static final int subBannerIv = 0x7f0a0407;
    public static final int subMultiProductsContainer = 0x7f0a0408;
    public static final int subPageBannerView = 0x7f0a0409;
    public static final int subPageDotsIndicator = 0x7f0a040a;
    public static final int subPageGoodIndicator = 0x7f0a040b;
    public static final int subPageIvTopBg = 0x7f0a040c;
    public static final int subPageIvVipCompare = 0x7f0a040d;
    public static final int subPageRenewalInfoArea = 0x7f0a040e;
    public static final int subPageRvVipFeature = 0x7f0a040f;
    public static final int subPageTopPlaceholder = 0x7f0a0410;
    public static final int subPageVp2Good = 0x7f0a0411;
    public static final int subStatusView = 0x7f0a0412;
    public static final int sub_back = 0x7f0a0414;
    public static final int sub_back_countDown = 0x7f0a0415;
    public static final int sub_bt_pay = 0x7f0a0416;
    public static final int sub_bt_pay_script = 0x7f0a0417;
    public static final int sub_cancel = 0x7f0a0418;
    public static final int sub_canceled = 0x7f0a0419;
    public static final int sub_confirm = 0x7f0a041c;
    public static final int sub_custom_describe = 0x7f0a041e;
    public static final int sub_custom_name = 0x7f0a041f;
    public static final int sub_custom_script = 0x7f0a0420;
    public static final int sub_item_box = 0x7f0a0426;
    public static final int sub_manager_content = 0x7f0a0428;
    public static final int sub_manager_empty = 0x7f0a0429;
    public static final int sub_price = 0x7f0a042d;
    public static final int sub_price_new = 0x7f0a042e;
    public static final int sub_price_new_container = 0x7f0a042f;
    public static final int sub_price_new_label = 0x7f0a0430;
    public static final int sub_price_new_pre = 0x7f0a0431;
    public static final int sub_price_new_unit = 0x7f0a0432;
    public static final int sub_recyclerView = 0x7f0a0433;
    public static final int sub_renewal_check_box = 0x7f0a0434;
    public static final int time = 0x7f0a0468;
    public static final int tv_countdown_label = 0x7f0a04c3;
    public static final int tips = 0x7f0a0470;
    /**
     * title, tvTitle, tv_title and dialog_title are four distinct IDs. Finding a view needs the
     * exact one its layout declares, otherwise the lookup returns null.
     */
    public static final int title = 0x7f0a0471;
    public static final int title_bar = 0x7f0a0474;
    public static final int title_bar_back = 0x7f0a0475;
    public static final int title_bar_btn = 0x7f0a0476;
    public static final int title_bar_title = 0x7f0a0477;
    public static final int title_right_btn_container = 0x7f0a0478;
    public static final int toolbar = 0x7f0a047c;
    public static final int tv_cancel = 0x7f0a04ba;
    public static final int tv_confirm = 0x7f0a04be;
    public static final int tv_logout_info = 0x7f0a04e1;
    public static final int tv_perm_title = 0x7f0a04fb;
    public static final int tv_sub_title = 0x7f0a0513;
    public static final int tv_title = 0x7f0a051b;
    public static final int username = 0x7f0a0565;
    public static final int view_pager = 0x7f0a0574;
    public static final int vipInfoExpireDate = 0x7f0a0583;
    public static final int vipInfoGoodIndicator = 0x7f0a0584;
    public static final int vipInfoIvBack = 0x7f0a0585;
    public static final int vipInfoIvHeader = 0x7f0a0586;
    public static final int vipInfoIvLogo = 0x7f0a0587;
    public static final int vipInfoIvTopBg = 0x7f0a0588;
    public static final int vipInfoName = 0x7f0a0589;
    public static final int vipInfoRvVipFeature = 0x7f0a058a;
    public static final int vipInfoStatusBar = 0x7f0a058b;
    public static final int vipInfoToolbar = 0x7f0a058c;
    public static final int vipInfoTvRenewalManager = 0x7f0a058d;
    public static final int vipInfoVp2Good = 0x7f0a058e;
    public static final int view_line_left = 0x7f0a0570;
    public static final int view_line_right = 0x7f0a0571;
    public static final int view_dotted_line = 0x7f0a056f;
    public static final int vip_desc = 0x7f0a0595;
    /**
     * tv_empty_view and iv_empty_view are separate IDs, so text and image of an empty state must
     * be looked up individually.
     */
    public static final int tv_empty_view = 0x7f0a04d4;
    public static final int ivBenefit = 0x7f0a0202;
    public static final int ivNext = 0x7f0a020c;
    public static final int ivRing = 0x7f0a0211;
    public static final int tv_net_error_view = 0x7f0a04f3;;
    public static final int tvDetail = 0x7f0a0493;
    public static final int tvPrice = 0x7f0a04a5;
    public static final int tvRemaining = 0x7f0a04a6;
    public static final int ivHeader = 0x7f0a0209;
    public static final int tvTitle = 0x7f0a04a9;
    /**
     * Each item ID below is looked up inside one inflated item view. The same ID in many rows is
     * expected, and lookups must start from that row's view, not from the activity.
     */
    public static final int itemSubVipFeatureIv = 0x7f0a01f8;
    public static final int itemSubVipFeatureTv = 0x7f0a01f9;
    public static final int itemSubPageGoodIvHeader = 0x7f0a01f4;
    public static final int itemSubPageGoodIvStar = 0x7f0a01f5;
    public static final int itemSubPageGoodTvMsg = 0x7f0a01f6;
    public static final int itemSubPageGoodTvName = 0x7f0a01f7;
}
