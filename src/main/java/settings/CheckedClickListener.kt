package settings

import android.view.View
import com.brarevo.zallevan.team.TeamSetting
import kotlin.jvm.internal.Ref
import store.LocationStore

/** The first team option: flips it, shows it and keeps it in the store. */
class CheckedClickListener(private val value: Ref.BooleanRef, private val activity: TeamSetting) : View.OnClickListener {
    override fun onClick(v: View) {
        value.element = !value.element
        activity.binding.radioOne.isChecked = value.element
        LocationStore.getInstance(activity)?.let { it.putBoolean(it.radioOneKey, value.element) }
    }
}
