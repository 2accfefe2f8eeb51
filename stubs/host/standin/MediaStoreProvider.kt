// Stand-in for the host's media store (authority "media"), which Robolectric lacks: it lists the
// image files under the shared pictures folder, where the app saves its photos, newest first, with
// the columns the album reads (id, folder, path, date), and opens a listed image by its Uri. The
// start command registers it.
package standin

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.Media
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {

    /** The saved images; an image's id is its place in name order, so ids stay as files are added. */
    private fun images(): List<File> =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).walk()
            .filter { it.isFile && it.extension.lowercase() in setOf("jpg", "jpeg", "png") }.sortedBy { it.path }.toList()

    private fun image(uri: Uri): File =
        images().getOrNull(ContentUris.parseId(uri).toInt() - 1) ?: throw FileNotFoundException(uri.toString())

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): MatrixCursor {
        val columns = projection ?: arrayOf(Media._ID, Media.BUCKET_DISPLAY_NAME, Media.DATA, Media.DATE_ADDED)
        val ids = images().indices.map { it + 1L }
        val wanted = if (uri.lastPathSegment?.toLongOrNull() != null) listOf(ContentUris.parseId(uri)) else ids.reversed()
        return MatrixCursor(columns).apply {
            wanted.filter { it in ids }.forEach { id ->
                val file = images()[id.toInt() - 1]
                addRow(columns.map { column ->
                    when (column) {
                        Media._ID -> id
                        Media.BUCKET_DISPLAY_NAME -> file.parentFile?.name
                        Media.DATA -> file.path
                        Media.DATE_ADDED -> file.lastModified() / 1000
                        else -> null
                    }
                })
            }
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(image(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = runCatching { "image/" + image(uri).extension.lowercase().replace("jpg", "jpeg") }.getOrNull()

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
