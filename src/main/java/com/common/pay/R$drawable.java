package com.common.pay;

/**
 * Each field is the ID of a drawable resource, for calls like setImageResource or
 * ContextCompat.getDrawable. Every value shares the 0x7f08 prefix.
 */
public final class R$drawable {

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
