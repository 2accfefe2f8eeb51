package com.common.pay.ui

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * Which third-party sign-in buttons the login pages show (first: the one-key page, second: the SMS
 * page): Huawei, Alipay, WeChat. Stands until the login library has this member itself.
 */
fun PhoneLoginHelper.setBottomBtnShow(
    huawei: Pair<Boolean, Boolean>,
    ali: Pair<Boolean, Boolean>,
    weiXin: Pair<Boolean, Boolean>,
) {
    mHuaweiBtnPair = huawei
    mAliBtnPair = ali
    mWeiXinBtnPair = weiXin
}
