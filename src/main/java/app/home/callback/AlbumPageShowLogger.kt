/*
 * Sends the same album page show event through EventTracker when invoked.
 */
package app.home.callback

import analytics.EventTracker

object AlbumPageShowLogger : () -> Unit {
    override fun invoke() {
        EventTracker.track(2, "show", "page", "album_page")
    }
}
