/*
 * Shows the member notice screen. It inflates the layout and checks for the back, toolbar and
 * status views, throwing if any is missing. It then binds back and status into
 * ActivityMemberNoticeBinding, lays the content under a transparent status bar and routes insets
 * on the status view to StatusBarInsetsListener. A tap on back is handled by NoticeClickListener.
 */
package com.base.subscribe.module.notice

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import common.ActivityMemberNoticeBinding
import loginpage.StatusBarInsetsListener
import noticepage.NoticeClickListener
import util.DisplayUtils

class MemberNoticeActivity: AppCompatActivity() {

    lateinit var viewBinding: ActivityMemberNoticeBinding

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DisplayUtils.setStatusBarTransparent(window!!)
        val root = layoutInflater.inflate(R.layout.activity_member_notice, null, false)
        //缺少必需的子View时抛出异常
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The toolbar is only checked for presence; it is not passed to the binding.
        val backView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.back)
            ?: missingView(R.id.back)
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val statusView = ViewBindings.findChildViewById<View>(root, R.id.view_status)
            ?: missingView(R.id.view_status)
        // The cast throws unless the layout root is a ConstraintLayout.
        viewBinding = ActivityMemberNoticeBinding(root as ConstraintLayout, backView, statusView)
        setContentView(viewBinding.root)
        val viewStatus = viewBinding.viewStatus
        ViewCompat.setOnApplyWindowInsetsListener(viewStatus, StatusBarInsetsListener(viewStatus))

        viewBinding.back.setOnClickListener(NoticeClickListener(this, 0))
    }


}
