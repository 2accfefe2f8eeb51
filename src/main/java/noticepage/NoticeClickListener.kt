package noticepage

import android.view.View
import com.base.subscribe.module.notice.MemberNoticeActivity

/**
 * The member notice page's clicks; index 0 is its back button, which closes the page.
 */
class NoticeClickListener(private val activity: MemberNoticeActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index == 0) activity.finish()
    }
}
