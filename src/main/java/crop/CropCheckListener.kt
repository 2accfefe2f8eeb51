/*
 * Forwards only checked, not unchecked, events from a compound button to the given crop activity's
 * onOptionChecked, always passing true.
 */
package crop

import android.widget.CompoundButton

import com.brarevo.zallevan.crop.ImageCropActivity

class CropCheckListener(val activity: ImageCropActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            with(activity) {
                onOptionChecked(isChecked)
            }
        }
    }
}
