/*
 * Supplies the renewal-management layout to the shared base page, which handles the page logic;
 * setUserInfo only defers to the parent.
 */
package com.common.pay.sub

import com.base.subscribe.template.SubDefaultRenewalManagerActivity
import com.common.pay.R

/**
 * 说明：订阅管理页（页面逻辑由 SubDefaultRenewalManagerActivity 统一处理）。
 */
class SubRenewalManagerActivity : SubDefaultRenewalManagerActivity() {

    override fun onBindingLayout(): Int = R.layout.ddjl_activity_sub_renewal_manager

    /**
     * 说明：绑定用户信息（沿用基础页面的实现）。
     */
    override fun setUserInfo() {
        super.setUserInfo()
    }
}
