package media

import android.net.Uri

/** One image of the media store as the picker lists it; folder is its bucket (album) name. */
data class MediaItem(val uri: Uri, val folder: String = "")
