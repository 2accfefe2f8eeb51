/*
 * Saves a captured image URI in the activity's lifecycle scope on the main dispatcher, and hides
 * loading once the job ends by any path.
 */
package app.home.callback

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.zallevan.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageUriHandler(private val activity: HomeActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            savePhoto(activity, uri)
        }.invokeOnCompletion(ErrorHandlerAction(activity))
    }
}
