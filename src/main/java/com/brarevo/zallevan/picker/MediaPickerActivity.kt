/*
 * Queries the media store once in onCreate and keeps the rows in allItems. The grid adapter gets
 * either all of them or one folder's share, as chosen in the popup. Each tap updates the selection
 * and is reported to PhotoPicker.selectionHandler, whose answer decides whether the page stays
 * open. Thumbnails load per cell on the IO dispatcher.
 */
package com.brarevo.zallevan.picker

import app.home.callback.MultiActionClickListener
import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brarevo.zallevan.R
import com.brarevo.zallevan.crop.ImageCropActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.BitmapLoader
import media.MediaItem

/**
 * The album page: the media store's images in a grid, newest first, filtered by the folder chosen
 * in the title's popup. A tap hands the item to PhotoPicker.selectionHandler.
 */
class MediaPickerActivity : AppCompatActivity() {

    lateinit var folderPopup: ListPopupWindow
    lateinit var folderAdapter: ArrayAdapter<String>

    /** Height of one folder row in the popup, in pixels. */
    val itemHeight: Int get() = resources.getDimensionPixelSize(R.dimen.picker_folder_item_height)

    /**
     * Every image found, newest first. showFolder filters from this list, so picking row 0 again
     * restores it whole.
     */
    private var allItems = emptyList<MediaItem>()
    private val selected = mutableListOf<MediaItem>()
    private val gridAdapter = MediaAdapter()
    /**
     * A quarter of the screen width, for example 270 px on a 1080 px screen. It is used for both
     * the cell height and the thumbnail size.
     */
    private val cellSize get() = resources.displayMetrics.widthPixels / 4
    private lateinit var folderTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_picker)
        allItems = queryImages()

        val grid = findViewById<GridView>(R.id.mediaGrid)
        grid.adapter = gridAdapter
        // The position indexes the adapter's current items, which may be one folder's share rather
        // than allItems.
        grid.setOnItemClickListener { _, _, position, _ -> onItemTap(gridAdapter.items[position]) }
        gridAdapter.items = allItems

        // The first row stands for every folder.
        val folders = listOf(getString(R.string.picker_all_photos)) + allItems.map { it.folder }.distinct()
        // Folder names follow the images' bucket names in first-seen order after the all-photos
        // row. An image with no bucket name makes a row with an empty name.
        folderAdapter = ArrayAdapter(this, R.layout.item_picker_folder, folders)
        folderTitle = findViewById(R.id.folderTitle)
        folderPopup = ListPopupWindow(this).apply {
            anchorView = folderTitle
            width = ListPopupWindow.MATCH_PARENT
            setAdapter(folderAdapter)
            setOnItemClickListener { _, _, position, _ -> showFolder(position, folders[position]) }
        }
        folderTitle.setOnClickListener(MultiActionClickListener(this, 1))
        findViewById<View>(R.id.backButton).setOnClickListener { finish() }
        PhotoPicker.albumPageAction?.invoke()
    }

    private fun queryImages(): List<MediaItem> {
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val items = mutableListOf<MediaItem>()
        // Sorted by DATE_ADDED in descending order. A null cursor leaves the list empty, and use
        // closes the cursor.
        contentResolver.query(uri, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use {
            while (it.moveToNext()) {
                // Column 0 is the row id, which is appended to the collection Uri to give the
                // item's content Uri. Column 1 is the bucket name, with null turned into an empty
                // string.
                items += MediaItem(ContentUris.withAppendedId(uri, it.getLong(0)), it.getString(1) ?: "")
            }
        }
        return items
    }

    private fun showFolder(position: Int, name: String) {
        // Position 0 is the all-photos row. Any other row filters by name, so buckets that share a
        // name show together.
        gridAdapter.items = if (position == 0) allItems else allItems.filter { it.folder == name }
        folderTitle.text = name
        folderPopup.dismiss()
    }

    private fun onItemTap(item: MediaItem) {
        // In multi-select a second tap takes the item out again.
        val isSelected = when {
            // Single-select replaces the whole selection with this item, which then always counts
            // as selected.
            !PhotoPicker.multiSelect -> { selected.clear(); selected += item; true }
            selected.remove(item) -> false
            else -> { selected += item; true }
        }
        gridAdapter.notifyDataSetChanged()
        // The handler gets a copy of the selection. With no handler the answer is false, so the
        // page closes after the tap.
        val keepOpen = PhotoPicker.selectionHandler?.invoke(this, selected.toList(), item, isSelected) ?: false
        if (!keepOpen) finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A finished crop is handed on to whoever opened the picker; a cancelled one leaves the page open.
        if (requestCode == ImageCropActivity.REQUEST_CROP && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private inner class MediaAdapter : BaseAdapter() {
        var items = emptyList<MediaItem>()
            set(value) { field = value; notifyDataSetChanged() }

        override fun getCount() = items.size
        override fun getItem(position: Int) = items[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val size = cellSize
            // A recycled cell is reused as it is. Only a new cell gets the crop scale and the
            // placeholder background.
            val view = convertView as ImageView? ?: ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundResource(R.drawable.picker_placeholder)
            }
            view.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            val item = items[position]
            // Selected items are drawn at half opacity. notifyDataSetChanged after a tap redraws
            // this.
            view.alpha = if (item in selected) 0.5f else 1f
            // A view that already shows this item keeps its thumbnail.
            if (view.tag != item) {
                view.tag = item
                view.setImageDrawable(null)
                lifecycleScope.launch {
                    val bitmap = withContext(Dispatchers.IO) { BitmapLoader.load(this@MediaPickerActivity, item.uri, size) }
                    // The cell may have been recycled for another item while the load ran, so the
                    // bitmap is set only if the tag still holds this item.
                    if (view.tag == item) view.setImageBitmap(bitmap)
                }
            }
            return view
        }
    }
}
