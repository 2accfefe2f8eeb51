/*
 * Applies a team user info result to the activity's header: nickname, VIP expiry text, avatar and
 * the join-team button. A null TeamUserInfo leaves the header untouched. A failure caused by an
 * ErrorCause opens the team intro screen and posts a TeamIntroEvent, and other failures change
 * nothing.
 */
package belnotor

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.brarevo.zallevan.R
import com.brarevo.zallevan.network.entity.TeamUserInfo
import com.brarevo.zallevan.team.TeamIntroActivity
import com.brarevo.zallevan.team.pay.BelnoTorActivity
import event.TeamIntroEvent
import network.ApiResult
import network.ErrorCause
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date

class UpdateUserInfoLambda(val activity: BelnoTorActivity) : suspend (ApiResult<*>) -> Unit {

    override suspend fun invoke(response: ApiResult<*>) {
        when (response) {
            is ApiResult.Success<*> -> run {
                val info = response.data as TeamUserInfo?
                if (info != null) {
                    val userInfo = info.userInfo
                    // A null userInfo sets the nickname to null, which clears the text.
                    activity.binding.teamNicknameText.text = userInfo?.teamNickname


                    val expireText = activity.binding.vipExpireText
                    expireText.text = when {
                        userInfo == null -> null
                        // 永久团队会员
                        userInfo.teamVipExpireTime == -1L -> activity.getString(R.string.ddjl_app_a_j_t)

                        // 没有团队会员
                        userInfo.teamVipExpireTime == 0L -> activity.getString(R.string.ddjl_app_n_j_t)

                        else -> {
                            // Any other expiry value is taken as epoch milliseconds and formatted
                            // with the default locale and time zone.
                            val sdf = SimpleDateFormat("yyyy/MM/dd")
                            val vipExpireDate = sdf.format(Date(userInfo.teamVipExpireTime))
                            val text = activity.getString(R.string.app_t_v_t, vipExpireDate)
                            SpannableString(text).apply {
                                // The color runs from the date's first occurrence to the end of
                                // the text, so any text the string resource places after the date
                                // is colored too.
                                setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            activity,
                                            R.color.top_pro_color,
                                        )
                                    ),
                                    indexOf(vipExpireDate),
                                    length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            }
                        }
                    }

                    // The placeholder image shows while the avatar loads.
                    Glide.with(activity).run {
                        load(userInfo?.avatar).placeholder(R.mipmap.header)
                    }.into(activity.binding.avatarImage)
                    // The join button shows only when the user belongs to no team.
                    activity.binding.joinTeamBtn.visibility = if (info.teamInfo == null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

            is ApiResult.Failure -> {
                if (response.cause is ErrorCause) {
                    TeamIntroActivity.Navigator.start(activity)
                    EventBus.getDefault().post(TeamIntroEvent())
                }
            }
        }
    }
}
