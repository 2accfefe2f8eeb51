/*
 * Takes the picked image Uri, which may be null, and runs PhotoResultHandler in a coroutine on the
 * activity's lifecycleScope.
 */
package com.zallevan.home

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PhotoPickedCallback(
    private val activity: HomeActivity,
    private val onFinished: () -> Unit
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        activity.lifecycleScope.launch {
            PhotoResultHandler(uri, activity, onFinished).handle()
        }
    }
}
