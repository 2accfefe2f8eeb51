package common

import android.view.View

/**
 * Shows the progress view while a page loads. The task lists are emptied and dropped when the
 * page closes.
 */
class LoadingTracker(private val progress: View) {
    var pendingTasks: MutableList<Runnable>? = mutableListOf()
    var activeTasks: MutableList<Runnable>? = mutableListOf()

    fun onProgress(percent: Int) {
        progress.visibility = if (percent >= 100) View.INVISIBLE else View.VISIBLE
    }
}
