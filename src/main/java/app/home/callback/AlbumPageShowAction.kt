/*
 * Reports a page-show analytics event for the album page when invoked.
 */
package app.home.callback

import analytics.EventTracker

object AlbumPageShowAction : () -> Unit {
    override fun invoke() {
        EventTracker.track(2, "show", "page", "album_page")
    }
}
