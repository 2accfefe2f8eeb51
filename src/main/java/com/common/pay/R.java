package com.common.pay;

/**
 * Resource ids of the pay screens, pinned to these values by res/values/public.xml.
 */
public final class R {

    /**
     * Each field holds the int ID of a color resource, not an ARGB value. Resolve it through a color
     * lookup before using it as a color. Passing it directly where a color int is expected shows an
     * arbitrary color and raises no error.
     */
    public static final class color {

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

    /**
     * Each field is the ID of a dimension resource, not a size. dp_44 holds 0x7f0700d5, not 44. Read
     * the actual size with Resources.getDimension or getDimensionPixelSize.
     */
    public static final class dimen {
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

    /**
     * Each field is the ID of a drawable resource, for calls like setImageResource or
     * ContextCompat.getDrawable. Every value shares the 0x7f08 prefix.
     */
    public static final class drawable {

        /**
         * Names here are used exactly as written. Code refers to these short forms only through the
         * field names, so leave them unchanged unless every caller changes too.
         */
        public static final int ddjl_a_i_l = 0x7f0800b4;
        public static final int ddjl_b_c_c = 0x7f080146;
        public static final int ddjl_b_c_o = 0x7f080147;
        public static final int ddjl_b_c_s = 0x7f080148;
        public static final int ddjl_b_h = 0x7f08014a;
        public static final int ddjl_b_l_b = 0x7f08014b;
        public static final int ddjl_b_p_b = 0x7f08014c;
        public static final int ddjl_b_p_p_c = 0x7f08014d;
        public static final int ddjl_b_p_p_n = 0x7f08014e;
        public static final int ddjl_b_p_p_s = 0x7f08014f;
        public static final int ddjl_b_t_f = 0x7f080151;
        public static final int ddjl_bg_limited_time_tag = 0x7f08015c;
        public static final int ddjl_bg_pay_dialog_renewal = 0x7f08015d;
        public static final int ddjl_bg_pay_discount = 0x7f08015e;
        public static final int ddjl_bg_pay_product_item = 0x7f08015f;
        public static final int ddjl_bg_pay_product_item_bottom_area_normal = 0x7f080160;
        public static final int ddjl_bg_pay_product_item_bottom_area_selected = 0x7f080161;
        /**
         * The normal, selected and selector entries for the same area are three independent IDs.
         * Changing the look of one state leaves the other two untouched.
         */
        public static final int ddjl_bg_pay_product_item_bottom_area_selector = 0x7f080162;
        public static final int ddjl_bg_pay_product_item_normal = 0x7f080163;
        public static final int ddjl_bg_pay_product_item_selected = 0x7f080164;
        public static final int ddjl_bg_pay_theme_10 = 0x7f080165;
        public static final int ddjl_bg_pay_theme_14 = 0x7f080166;
        public static final int ddjl_bg_pay_white_10 = 0x7f080167;
        public static final int ddjl_bg_retain_plan1 = 0x7f080168;
        public static final int ddjl_bg_retain_plan1_pay = 0x7f080169;
        public static final int ddjl_bg_retain_plan2_background = 0x7f08016a;
        public static final int ddjl_bg_retain_plan2_bottom = 0x7f08016b;
        public static final int ddjl_bg_retain_plan2_button = 0x7f08016c;
        public static final int ddjl_bg_retain_plan2_foreground = 0x7f08016d;
        public static final int ddjl_bg_retain_plan2_line_left = 0x7f08016e;
        public static final int ddjl_bg_retain_plan3_buy_btn = 0x7f08016f;
        public static final int ddjl_bg_retain_plan3_center = 0x7f080170;
        public static final int ddjl_bg_retain_plan3_counter_down = 0x7f080171;
        public static final int ddjl_bg_retain_plan3_sub = 0x7f080172;
        public static final int ddjl_bg_sub_bt_script = 0x7f080175;
        public static final int ddjl_bg_sub_count_down = 0x7f080176;
        public static final int ddjl_bg_sub_page_content = 0x7f080177;
        public static final int ddjl_bg_sub_prodcut_top_script = 0x7f080178;
        public static final int ddjl_bg_tag_left_blue = 0x7f080179;
        public static final int ddjl_bg_top_radius_white_20 = 0x7f08017a;
        public static final int ddjl_bg_vip_info_content = 0x7f08017f;
        public static final int ddjl_bg_white_radius_4 = 0x7f080180;
        public static final int ddjl_c = 0x7f080181;
        public static final int ddjl_drawble_pay_discount_left = 0x7f080183;
        public static final int ddjl_drawble_pay_discount_right = 0x7f080184;
        public static final int ddjl_g_c_b_b = 0x7f080185;
        public static final int ddjl_i_a_r_c = 0x7f080186;
        public static final int ddjl_i_b_b = 0x7f080187;
        public static final int ddjl_i_b_c = 0x7f080188;
        public static final int ddjl_i_b_k = 0x7f080189;
        public static final int ddjl_i_c = 0x7f08018a;
        public static final int ddjl_i_c_c = 0x7f08018b;
        public static final int ddjl_i_c_d = 0x7f08018c;
        public static final int ddjl_i_c_h = 0x7f08018d;
        public static final int ddjl_i_c_i = 0x7f08018e;
        public static final int ddjl_i_c_u = 0x7f08018f;
        public static final int ddjl_i_d_c = 0x7f080190;
        public static final int ddjl_i_l_b = 0x7f080191;
        public static final int ddjl_i_n = 0x7f080192;
        public static final int ddjl_i_p = 0x7f080193;
        public static final int ddjl_i_p_l = 0x7f080194;
        public static final int ddjl_i_p_m = 0x7f080195;
        public static final int ddjl_i_p_s_c = 0x7f080196;
        public static final int ddjl_i_s = 0x7f080197;
        public static final int ddjl_i_u_h_i = 0x7f080198;
        public static final int ddjl_ic_bottom_protocol_normal = 0x7f08019e;
        public static final int ddjl_ic_bottom_protocol_selected = 0x7f08019f;
        public static final int ddjl_ic_pay_arrow_right = 0x7f0801a2;
        public static final int ddjl_ic_pay_back_black = 0x7f0801a3;
        public static final int ddjl_ic_pay_close = 0x7f0801a4;
        public static final int ddjl_ic_pay_discount_check = 0x7f0801a5;
        public static final int ddjl_ic_pay_msg_empty = 0x7f0801a8;
        public static final int ddjl_ic_pay_msg_next_grey = 0x7f0801a9;
        public static final int ddjl_ic_pay_msg_ring = 0x7f0801aa;
        public static final int ddjl_ic_pay_no_network = 0x7f0801ab;
        public static final int ddjl_ic_pay_vip_feature_5 = 0x7f0801b1;
        public static final int ddjl_ic_retain_plan1_benefit = 0x7f0801b4;
        /**
         * This check-box entry and its selected and unselected variants below each have their own ID.
         * Code that swaps images by state must name the variant it wants.
         */
        public static final int ddjl_ic_retain_plan1_check_box = 0x7f0801b5;
        public static final int ddjl_ic_retain_plan1_check_box_selected = 0x7f0801b6;
        public static final int ddjl_ic_retain_plan1_check_box_unselected = 0x7f0801b7;
        public static final int ddjl_ic_retain_plan1_header = 0x7f0801b8;
        public static final int ddjl_ic_retain_plan1_vip = 0x7f0801b9;
        public static final int ddjl_ic_retain_plan2_close = 0x7f0801ba;
        public static final int ddjl_ic_retain_plan2_coupon_bg = 0x7f0801bb;
        public static final int ddjl_ic_retain_plan2_custom = 0x7f0801bc;
        public static final int ddjl_ic_retain_plan2_diamond = 0x7f0801bd;
        public static final int ddjl_ic_retain_plan2_edge_shot = 0x7f0801be;
        public static final int ddjl_ic_retain_plan2_photo_watermark = 0x7f0801bf;
        public static final int ddjl_ic_retain_plan2_video_watermark = 0x7f0801c0;
        public static final int ddjl_ic_retain_plan3_close_dialog = 0x7f0801c1;
        public static final int ddjl_ic_retain_plan3_discount = 0x7f0801c2;
        public static final int ddjl_ic_retain_plan3_gift_dialog = 0x7f0801c3;
        public static final int ddjl_ic_retain_plan3_ticket_left = 0x7f0801c4;
        public static final int ddjl_ic_retain_plan3_ticket_right = 0x7f0801c5;
        public static final int ddjl_ic_sub_page_close = 0x7f0801c7;
        public static final int ddjl_ic_sub_user_good_1 = 0x7f0801c9;
        public static final int ddjl_ic_vip_info_right_arrow = 0x7f0801cf;
        public static final int ddjl_icon_pay_dialog_bg_10 = 0x7f0801e0;
        public static final int ddjl_icon_pay_vip_flag = 0x7f0801e1;
        public static final int ddjl_img_pay_success = 0x7f0801f1;
        public static final int ddjl_p_c_b_b = 0x7f080200;
        public static final int ddjl_p_d_a_r_b = 0x7f080201;
        public static final int ddjl_p_i_b_b = 0x7f080202;
        public static final int ddjl_p_i_n_e = 0x7f080203;
        public static final int ddjl_shape_bg_msg_item = 0x7f080217;
        public static final int ddjl_sub_bottom_protocol_selector = 0x7f08021b;
        public static final int ddjl_v_u_d = 0x7f08021c;
        /**
         * Do not derive one banner ID from another by arithmetic, because numeric order does not
         * follow name order. ddjl_ic_banner_four is 0x7f080199, lower than ddjl_ic_banner_one at
         * 0x7f08019a, and banner_three at 0x7f08019b sits between one and two. Keep an explicit list
         * of the fields instead.
         */
        public static final int ddjl_ic_banner_one = 0x7f08019a;
        public static final int ddjl_ic_banner_two = 0x7f08019c;
        public static final int ddjl_ic_banner_three = 0x7f08019b;
        public static final int ddjl_ic_banner_four = 0x7f080199;
        public static final int ddjl_ic_pay_help = 0x7f0801a6;
        public static final int ddjl_ic_pay_img_top_bg = 0x7f0801a7;
        public static final int ddjl_ic_pay_user_head_img = 0x7f0801ac;
        /**
         * The six vip_feature IDs happen to be consecutive (0x7f0801ad to 0x7f0801b2, so feature_1 + 4
         * equals feature_5). The banner entries above show this is not a rule. Index them through an
         * array of fields, not by offset.
         */
        public static final int ddjl_ic_pay_vip_feature_1 = 0x7f0801ad;
        public static final int ddjl_ic_pay_vip_feature_2 = 0x7f0801ae;
        public static final int ddjl_ic_pay_vip_feature_3 = 0x7f0801af;
        public static final int ddjl_ic_pay_vip_feature_4 = 0x7f0801b0;
        public static final int ddjl_ic_pay_vip_feature_6 = 0x7f0801b2;
        public static final int ddjl_ic_sub_page_star = 0x7f0801c8;
        public static final int ddjl_ic_sub_user_good_2 = 0x7f0801ca;
        public static final int ddjl_ic_sub_user_good_3 = 0x7f0801cb;
        public static final int ddjl_ic_sub_user_good_4 = 0x7f0801cc;

        public static final int ddjl_img_sub_page_top_bg = 0x7f0801fd;
        public static final int ddjl_img_sub_vip_compare = 0x7f0801fe;
    }

    /**
     * Font resource IDs with type byte 0x09. Resolve them through the font APIs such as
     * ResourcesCompat.getFont, not as file names.
     */
    public static final class font {
        public static final int alibaba_puhuiti_extrabold = 0x7f090000;
        public static final int alimama_shuheiti_bold = 0x7f090001;
    }

    /**
     * View IDs for findViewById. A lookup returns null when the inflated layout declares no view with
     * that ID. Where a layout uses an ID more than once, the lookup returns the first match in the
     * searched subtree.
     */
    public static final class id {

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

    /**
     * Layout resource IDs for setContentView or LayoutInflater.inflate. Views from R$id can be found
     * only after the layout that declares them has been inflated.
     */
    public static final class layout {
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

    /**
     * Each field is the ID of a string resource, read with getString. When a string takes format
     * arguments, pass them through getString(id, args). Their count and types must match the
     * placeholders in the resource, or formatting throws at run time.
     */
    public static final class string {
        /**
         * Names with and without the pay_ prefix are separate entries with separate IDs. ddjl_a_n is
         * 0x7f140057 and ddjl_pay_a_n is 0x7f140172, so changing the text of one never changes the
         * other.
         */
        public static final int ddjl_a_n = 0x7f140057;
        public static final int ddjl_b_f = 0x7f14013d;
        public static final int ddjl_b_v_f = 0x7f14013e;
        public static final int ddjl_b_v_s = 0x7f14013f;
        public static final int ddjl_c_c_s = 0x7f140140;
        public static final int ddjl_f_d = 0x7f140144;
        public static final int ddjl_f_m = 0x7f140145;
        public static final int ddjl_f_t = 0x7f140146;
        public static final int ddjl_f_t_d = 0x7f140147;
        public static final int ddjl_h_l_b_t = 0x7f140148;
        public static final int ddjl_l_c = 0x7f14014b;
        public static final int ddjl_l_f_k = 0x7f14014d;
        public static final int ddjl_l_i = 0x7f14014e;
        public static final int ddjl_l_p_f = 0x7f140153;
        public static final int ddjl_l_s = 0x7f140154;
        public static final int ddjl_l_s_o = 0x7f140155;
        public static final int ddjl_m_v = 0x7f140163;
        public static final int ddjl_main_pay_honor_ali = 0x7f140165;
        public static final int ddjl_main_pay_honor_protocol = 0x7f140166;
        public static final int ddjl_main_pay_sub_special_discount = 0x7f140167;
        public static final int ddjl_n_f_p = 0x7f14016a;
        public static final int ddjl_n_p = 0x7f14016c;
        public static final int ddjl_n_s_m = 0x7f14016d;
        public static final int ddjl_new_user_exclusive_offer = 0x7f14016e;
        public static final int ddjl_o = 0x7f14016f;
        public static final int ddjl_o_a_e = 0x7f140170;
        public static final int ddjl_pay_a_n = 0x7f140172;
        public static final int ddjl_pay_b_f = 0x7f140173;
        public static final int ddjl_pay_b_v_f = 0x7f140174;
        public static final int ddjl_pay_b_v_s = 0x7f140175;
        public static final int ddjl_pay_c_c_s = 0x7f140176;
        public static final int ddjl_pay_f_m = 0x7f140178;
        public static final int ddjl_pay_f_t = 0x7f140179;
        public static final int ddjl_pay_l_c = 0x7f14017b;
        public static final int ddjl_pay_l_f = 0x7f14017c;
        public static final int ddjl_pay_l_f_h = 0x7f14017d;
        public static final int ddjl_pay_l_i = 0x7f14017e;
        public static final int ddjl_pay_l_p_f = 0x7f14017f;
        public static final int ddjl_pay_l_s = 0x7f140180;
        public static final int ddjl_pay_l_s_r = 0x7f140181;
        public static final int ddjl_pay_n_f_p = 0x7f140182;
        public static final int ddjl_pay_n_s_m = 0x7f140183;
        public static final int ddjl_pay_o_a_e = 0x7f140184;
        public static final int ddjl_pay_onekey_login_fail_to_hw_login = 0x7f140185;
        public static final int ddjl_pay_s_a_r_d_t = 0x7f140187;
        public static final int ddjl_pay_str_auto_renewal_tag = 0x7f14018a;
        public static final int ddjl_pay_str_buy_now = 0x7f14018c;
        public static final int ddjl_pay_str_continue_buy = 0x7f14018d;
        public static final int ddjl_pay_str_free_count_finish = 0x7f14018e;
        public static final int ddjl_pay_str_free_remainder_count = 0x7f14018f;
        public static final int ddjl_pay_str_msg_empty = 0x7f140192;
        public static final int ddjl_pay_str_notice_net_error = 0x7f140194;
        /**
         * The user_good_msg and user_good_name fields form numbered sets (msg 1 to 4 at 0x7f140196 to
         * 0x7f140199). Pair message and name by their number, not by ID arithmetic.
         */
        public static final int ddjl_pay_str_user_good_msg_1 = 0x7f140196;
        public static final int ddjl_pay_str_user_good_name_1 = 0x7f14019a;
        public static final int ddjl_pay_str_vip_compare = 0x7f14019e;
        public static final int ddjl_pay_str_vip_feature_5 = 0x7f1401a3;
        public static final int ddjl_pay_str_vip_info_renewal_manager_tag = 0x7f1401a5;
        public static final int ddjl_pay_str_vip_interests = 0x7f1401a6;
        public static final int ddjl_pay_str_vip_user_good_reviews = 0x7f1401a7;
        public static final int ddjl_pay_str_vip_user_info = 0x7f1401a8;
        public static final int ddjl_pay_string_renewal_hint = 0x7f1401ad;
        public static final int ddjl_pay_v_a_r_c = 0x7f1401af;
        public static final int ddjl_pay_v_a_r_d = 0x7f1401b0;
        public static final int ddjl_pay_v_a_r_h = 0x7f1401b1;
        public static final int ddjl_pay_v_a_r_p = 0x7f1401b2;
        public static final int ddjl_pay_v_c = 0x7f1401b3;
        public static final int ddjl_pay_v_c_c = 0x7f1401b4;
        public static final int ddjl_pay_v_c_e = 0x7f1401b5;
        public static final int ddjl_pay_v_c_i = 0x7f1401b6;
        public static final int ddjl_pay_v_c_s = 0x7f1401b7;
        public static final int ddjl_pay_v_c_t = 0x7f1401b8;
        /**
         * This pay_ group is numbered 0 to 3, while the unprefixed ddjl_v_d group further down is
         * numbered 1 to 4. Code that maps an index to one of them must handle each group separately.
         */
        public static final int ddjl_pay_v_d_0 = 0x7f1401b9;
        public static final int ddjl_pay_v_d_1 = 0x7f1401ba;
        public static final int ddjl_pay_v_d_2 = 0x7f1401bb;
        public static final int ddjl_pay_v_d_3 = 0x7f1401bc;
        public static final int ddjl_pay_v_d_t = 0x7f1401bd;
        public static final int ddjl_pay_v_f_t = 0x7f1401be;
        public static final int ddjl_pay_v_f_v = 0x7f1401bf;
        public static final int ddjl_pay_v_g_o = 0x7f1401c0;
        public static final int ddjl_pay_v_l_m_t_a = 0x7f1401c1;
        public static final int ddjl_pay_v_l_p = 0x7f1401c2;
        public static final int ddjl_pay_v_m_c = 0x7f1401c3;
        public static final int ddjl_pay_v_m_s = 0x7f1401c4;
        public static final int ddjl_pay_v_m_t = 0x7f1401c5;
        public static final int ddjl_pay_v_n_v = 0x7f1401c8;
        public static final int ddjl_pay_v_o = 0x7f1401c9;
        public static final int ddjl_pay_v_o_b_h = 0x7f1401ca;
        public static final int ddjl_pay_v_p_d_t = 0x7f1401cc;
        public static final int ddjl_pay_v_p_p = 0x7f1401cd;
        public static final int ddjl_pay_v_p_t_a = 0x7f1401ce;
        public static final int ddjl_pay_v_p_t_l = 0x7f1401cf;
        public static final int ddjl_pay_v_p_t_w = 0x7f1401d0;
        public static final int ddjl_pay_v_p_v_d = 0x7f1401d2;
        public static final int ddjl_pay_v_s_b = 0x7f1401d3;
        public static final int ddjl_pay_v_s_c_f = 0x7f1401d4;
        public static final int ddjl_pay_v_s_c_m = 0x7f1401d5;
        public static final int ddjl_pay_v_s_f_d = 0x7f1401d7;
        public static final int ddjl_pay_v_s_n_m_l = 0x7f1401da;
        public static final int ddjl_pay_v_s_n_p_l = 0x7f1401db;
        public static final int ddjl_pay_v_s_n_t = 0x7f1401dc;
        public static final int ddjl_pay_v_s_n_t_l = 0x7f1401dd;
        public static final int ddjl_pay_v_s_p = 0x7f1401de;
        public static final int ddjl_pay_v_s_r_p = 0x7f1401df;
        public static final int ddjl_pay_v_t_f = 0x7f1401ed;
        public static final int ddjl_pay_v_u_a = 0x7f1401ee;
        /**
         * The lettered short names are the only handle code has on these strings. Renaming a field
         * requires every caller to change with it.
         */
        public static final int ddjl_s_a_r_d = 0x7f1401f2;
        public static final int ddjl_s_g_o = 0x7f1401f6;
        public static final int ddjl_s_p_v_d = 0x7f1401f7;
        public static final int ddjl_str_more_benefit = 0x7f140205;
        public static final int ddjl_str_pay_exit_login = 0x7f140207;
        public static final int ddjl_str_pay_exit_login_info = 0x7f140208;
        public static final int ddjl_str_pay_lock_vip_info_str = 0x7f140209;
        public static final int ddjl_str_pay_lock_vip_title_str = 0x7f14020a;
        public static final int ddjl_str_pay_no_nickname_str = 0x7f14020b;
        public static final int ddjl_str_pay_open_vip_now = 0x7f14020d;
        public static final int ddjl_str_pay_renewal_manager = 0x7f14020e;
        public static final int ddjl_str_pay_setting_vip_forever = 0x7f14020f;
        public static final int ddjl_str_pay_setting_vip_look_now = 0x7f140211;
        public static final int ddjl_str_pay_setting_vip_senior = 0x7f140212;
        public static final int ddjl_str_pay_vip_finish_time_info = 0x7f140214;
        public static final int ddjl_str_pay_vip_vip = 0x7f140215;
        public static final int ddjl_str_pay_visitor = 0x7f140216;
        public static final int ddjl_v_a_r_c = 0x7f14021e;
        public static final int ddjl_v_c = 0x7f14021f;
        public static final int ddjl_v_c_c = 0x7f140220;
        public static final int ddjl_v_c_s = 0x7f140223;
        public static final int ddjl_v_c_u = 0x7f140224;
        public static final int ddjl_v_d_1 = 0x7f140225;
        public static final int ddjl_v_d_2 = 0x7f140226;
        public static final int ddjl_v_d_3 = 0x7f140227;
        public static final int ddjl_v_d_4 = 0x7f140228;
        public static final int ddjl_v_d_t = 0x7f140229;
        public static final int ddjl_v_f_t = 0x7f14022a;
        public static final int ddjl_v_f_v = 0x7f14022b;
        public static final int ddjl_v_l_m_t_a = 0x7f14022c;
        public static final int ddjl_v_m_s = 0x7f14022e;
        public static final int ddjl_v_m_t = 0x7f14022f;
        public static final int ddjl_v_n_p = 0x7f140230;
        public static final int ddjl_v_n_p_d = 0x7f140231;
        public static final int ddjl_v_n_v = 0x7f140232;
        public static final int ddjl_v_o = 0x7f140233;
        public static final int ddjl_v_p_d_t = 0x7f140234;
        public static final int ddjl_v_p_p = 0x7f140235;
        public static final int ddjl_v_p_t_a = 0x7f140236;
        public static final int ddjl_v_p_t_l = 0x7f140238;
        public static final int ddjl_v_s_b = 0x7f140239;
        public static final int ddjl_v_s_c_f = 0x7f14023a;
        public static final int ddjl_v_s_c_m = 0x7f14023b;
        public static final int ddjl_v_s_d = 0x7f14023c;
        public static final int ddjl_v_s_m = 0x7f14023f;
        public static final int ddjl_v_s_m_w = 0x7f140240;
        public static final int ddjl_v_s_n_m_l = 0x7f140241;
        public static final int ddjl_v_s_n_p_l = 0x7f140242;
        public static final int ddjl_v_s_n_t = 0x7f140243;
        public static final int ddjl_v_s_n_t_l = 0x7f140244;
        public static final int ddjl_v_s_n_t_s = 0x7f140245;
        public static final int ddjl_v_s_p = 0x7f140246;
        public static final int ddjl_v_s_u_d = 0x7f140247;
        public static final int ddjl_v_s_u_d_o = 0x7f140248;
        public static final int ddjl_v_s_u_f = 0x7f140249;
        public static final int ddjl_v_s_u_h = 0x7f14024a;
        public static final int ddjl_v_s_u_m = 0x7f14024b;
        public static final int ddjl_v_s_u_m_j = 0x7f14024c;
        public static final int ddjl_v_s_u_m_o = 0x7f14024d;
        public static final int ddjl_v_s_u_m_y = 0x7f14024e;
        public static final int ddjl_v_s_u_w = 0x7f14024f;
        public static final int ddjl_v_s_u_w_o = 0x7f140250;
        public static final int ddjl_v_s_u_y = 0x7f140251;
        public static final int ddjl_v_s_u_y_o = 0x7f140252;
        public static final int ddjl_v_s_w = 0x7f140253;
        public static final int ddjl_v_s_y = 0x7f140254;
        public static final int ddjl_v_t_f = 0x7f140255;
        public static final int ddjl_v_u_a = 0x7f140256;
        public static final int ddjl_v_u_w = 0x7f140257;
        public static final int ddjl_v_u_y = 0x7f140258;
        public static final int ddjl_w_v = 0x7f140259;
        public static final int ddjl_y_v = 0x7f14025a;
        /**
         * The forever, day and year description strings are independent entries. Code picks one per
         * product period, and a missing case would show no text from this set.
         */
        public static final int ddjl_pay_forever_des = 0x7f14017a;
        public static final int ddjl_pay_day_des = 0x7f140177;
        public static final int ddjl_pay_year_des = 0x7f1401ef;
        public static final int ddjl_pay_str_vip_feature_1 = 0x7f14019f;
        public static final int ddjl_pay_str_vip_feature_2 = 0x7f1401a0;
        public static final int ddjl_pay_str_vip_feature_3 = 0x7f1401a1;
        public static final int ddjl_pay_str_vip_feature_4 = 0x7f1401a2;
        public static final int ddjl_pay_str_vip_feature_6 = 0x7f1401a4;
        public static final int ddjl_pay_t_v_n_p = 0x7f1401ae;
        public static final int ddjl_o_k_l_f_s_t_s_l = 0x7f140171;
        /**
         * The bottom-protocol texts for one-time purchase and for renewal are separate strings.
         * Callers choose between them by product type.
         */
        public static final int ddjl_pay_str_bottom_protocol_once = 0x7f14018b;
        public static final int ddjl_pay_srt_bottom_protocol_renewal = 0x7f140188;
        public static final int ddjl_pay_str_member_notice_bottom_forever = 0x7f140190;
        public static final int ddjl_pay_str_member_notice_dialog_renewal = 0x7f140191;
        public static final int ddjl_pay_str_sub_money_symbol = 0x7f140195;
        public static final int ddjl_l_f = 0x7f14014c;
        public static final int ddjl_s_a_r_h = 0x7f1401f4;
        public static final int ddjl_s_a_r_p = 0x7f1401f5;
        public static final int ddjl_v_p_t_h = 0x7f140237;
        public static final int ddjl_pay_v_o_p = 0x7f1401cb;
        public static final int ddjl_pay_v_p_u = 0x7f1401d1;
        public static final int ddjl_pay_reduce_price = 0x7f140186;
        public static final int ddjl_pay_v_s_u_y = 0x7f1401e9;
        public static final int ddjl_pay_v_s_u_m = 0x7f1401e4;
        public static final int ddjl_pay_v_s_u_y_o = 0x7f1401ea;
        public static final int ddjl_pay_v_s_u_w_o = 0x7f1401e8;
        public static final int ddjl_pay_v_s_u_m_o = 0x7f1401e6;
        public static final int ddjl_pay_v_s_m = 0x7f1401d8;
        public static final int ddjl_pay_v_s_m_z = 0x7f1401d9;
        public static final int ddjl_pay_v_s_d = 0x7f1401d6;
        public static final int ddjl_pay_v_s_y = 0x7f1401ec;
        public static final int ddjl_pay_v_s_w = 0x7f1401eb;
        public static final int ddjl_pay_v_s_u_m_h = 0x7f1401e5;
        public static final int ddjl_pay_v_s_u_d = 0x7f1401e0;
        public static final int ddjl_pay_v_s_u_d_o = 0x7f1401e1;
        public static final int ddjl_pay_v_s_u_w = 0x7f1401e7;
        public static final int ddjl_pay_v_s_u_f = 0x7f1401e2;
        public static final int ddjl_pay_v_s_u_f_s = 0x7f1401e3;
        public static final int ddjl_pay_strike_origin_price_info = 0x7f1401aa;
        public static final int ddjl_pay_str_not_vip = 0x7f140193;
        public static final int ddjl_str_pay_already_vip = 0x7f140206;
        public static final int ddjl_main_pay_honor = 0x7f140164;
        public static final int ddjl_pay_v_n_p = 0x7f1401c6;
        public static final int ddjl_pay_str_auto_renewal_hua_wei_info = 0x7f140189;
        public static final int ddjl_pay_str_zfb_auto_sub_dialog_info = 0x7f1401a9;
        public static final int ddjl_pay_string_app_protocol_vip_service = 0x7f1401ac;
        public static final int ddjl_pay_string_app_protocol_renewal = 0x7f1401ab;
        public static final int ddjl_str_pay_no_sub_manager = 0x7f14020c;
        public static final int ddjl_s_a_r_d_t = 0x7f1401f3;
        public static final int ddjl_remaining_quota = 0x7f1401f0;
        /**
         * Field names are used exactly as declared, including this one and its neighbour ddjl_v_s_f_d
         * at 0x7f14023d, which is a different ID.
         */
        public static final int ddjl_v_s_f_t_d= 0x7f14023e;
        public static final int ddjl_experience_now= 0x7f140143;
        public static final int ddjl_pay_v_n_p_d = 0x7f1401c7;
        public static final int ddjl_v_c_e = 0x7f140222;
        public static final int ddjl_v_c_d = 0x7f140221;
        public static final int ddjl_v_s_f_d = 0x7f14023d;
        public static final int ddjl_pay_str_user_good_msg_2= 0x7f140197;
        public static final int ddjl_pay_str_user_good_msg_3= 0x7f140198;
        public static final int ddjl_pay_str_user_good_msg_4= 0x7f140199;
        public static final int ddjl_pay_str_user_good_name_2= 0x7f14019b;
        public static final int ddjl_pay_str_user_good_name_3= 0x7f14019c;
        public static final int ddjl_pay_str_user_good_name_4= 0x7f14019d;
        public static final int ddjl_v_m_c = 0x7f14022d;

    }

    /**
     * Style and theme IDs. A theme passed to setTheme takes effect only if set before the activity's
     * views are inflated, so call it before setContentView. Dialog themes go to the dialog
     * constructor.
     */
    public static final class style {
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

}
