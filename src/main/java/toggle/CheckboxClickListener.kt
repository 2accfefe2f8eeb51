package toggle

import android.view.View
import com.brarevo.zallevan.team.TeamSetting
import kotlin.jvm.internal.Ref
import store.LocationStore

/** Kind 1: the second team option: flips it, shows it and keeps it in the store. */
class CheckboxClickListener(private val value: Ref.BooleanRef, private val activity: TeamSetting, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                value.element = !value.element
                activity.binding.radioTwo.isChecked = value.element
                LocationStore.getInstance(activity)?.let { it.putBoolean(it.radioTwoKey, value.element) }
            }
        }
    }
}
