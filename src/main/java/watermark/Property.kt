/*
 * Holds one watermark field: its type, shown text, visibility and optional Uri.
 */
package watermark

import android.net.Uri

data class Property(
    val type: PropertyType,
    var value: String,
    var isShow: Boolean = true,
    val isModified: Boolean = false,
    val uri: Uri? = null,
)
