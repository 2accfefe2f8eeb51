/*
 * Handles the result of a layout-settings screen. On success it reads three integer extras, stores
 * each in the activity's settings, and applies the resulting picture layout.
 */
package app.home.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zallevan.home.HomeActivity

class HomeResultCallback(
    private val activity: HomeActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Cancelled results, or results without an intent, leave the settings untouched.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        // Missing extras default to 10 pictures, and to 0 for both column/row and head type.
        val totalCount = data.getIntExtra(EXTRA_PICTURES_COUNT, 10)
        val columnRow = data.getIntExtra(EXTRA_HEAD_COLUMN_ROW, 0)
        val headType = data.getIntExtra(EXTRA_HEAD_TYPE, 0)
        activity.settings.update(activity.settings.picturesCount, totalCount)
        activity.settings.update(activity.settings.columnRow, columnRow)
        activity.settings.update(activity.settings.headType, headType)
        activity.applyPictureLayout(totalCount, columnRow, headType)
    }

    companion object {
        private const val EXTRA_PICTURES_COUNT = "pictures_count"
        private const val EXTRA_HEAD_COLUMN_ROW = "column_row"
        private const val EXTRA_HEAD_TYPE = "head_type"
    }
}
