package com.common.pay;

/**
 * Each field is the ID of a string resource, read with getString. When a string takes format
 * arguments, pass them through getString(id, args). Their count and types must match the
 * placeholders in the resource, or formatting throws at run time.
 */
public final class R$string {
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
