/*
 * Runs the camera home screen by putting the CameraController preview beneath the inflated layout
 * and binding the mode tabs to three option bars, for photo, continuous shot and video, whose
 * clicks go to actions, dialogs and launchers. Results from the location list and the text editor
 * come back through launchers registered in onCreate. They are written into the watermark, and
 * refresh then redraws it. Continuous-shot progress lives in the shared ShotState, which
 * applyPictureLayout resets and the undo, cancel and tab handlers read. Launchers must be
 * registered before the activity is started, so all of them are registered in onCreate.
 */
package com.zallevan.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MainCameraBinding
import app.home.callback.CaptureAction
import app.home.callback.HomeResultCallback
import app.home.callback.PickerSetupAction
import app.home.callback.PermissionRationaleMapper
import app.home.callback.RevokeConfirmClickListener
import app.home.callback.ShotCaptureAction
import app.home.callback.StartRecordingAction
import app.home.callback.WatermarkEditResultCallback
import app.home.callback.WatermarkOffsetCallback
import app.launch.ConfirmDialog
import app.launch.DialogClickListener
import app.pay.dialog.TypedClickListener
import camera.CaptureMode
import camera.TakePhotoOptionListener
import com.brarevo.zallevan.R
import com.brarevo.zallevan.camera.CameraController
import com.brarevo.zallevan.crop.ImageCropActivity
import com.brarevo.zallevan.home.ui.TabSwitchView
import com.brarevo.zallevan.location.LocationListActivity
import com.brarevo.zallevan.team.TeamIntroActivity
import com.base.subscribe.template.ClickDispatcher
import com.brarevo.zallevan.watermark.ui.WatermarkEditor
import dialog.AiDialog
import dialog.WaitDialog
import kotlin.jvm.internal.Ref
import listener.RecordOptionCallback
import listener.ShotOptionCallback
import permission.DialogHelper
import shot.ShotState
import store.LocationStore
import watermark.PropertyType
import watermark.WatermarkImageHolder
import watermark.WatermarkInfo

/**
 * The camera home screen: the preview with the watermark over it, the mode tabs and the option bar
 * of each mode.
 */
class HomeActivity : AppCompatActivity() {

    /**
     * Set in onCreate; every other method reaches views through it, so calling one before onCreate
     * throws.
     */
    lateinit var binding: MainCameraBinding
    lateinit var cameraController: CameraController
    /**
     * Set only once the editor has been opened, so prepareRecording does nothing if no editor was
     * ever opened.
     */
    var watermarkEditor: WatermarkEditor? = null
    /** The brand image's view; none of the templates shows one yet. */
    var watermarkImageHolder: WatermarkImageHolder? = null
    /**
     * onActivityResult handles a crop result only while this is true and clears it, so each arming
     * forwards at most one crop.
     */
    var startForResult = false
    /**
     * The current mode, written by showMode; it starts on photo, which matches the bar shown at
     * launch.
     */
    var photoType = CaptureMode.Mode_Photo
    /**
     * Built on first read, which comes during onCreate; the !! throws there if the store cannot be
     * obtained.
     */
    val settings by lazy { HomeSettings(LocationStore.getInstance(this)!!) }
    /**
     * Created by the first showLoading and reused by later calls, so repeated calls never stack
     * dialogs.
     */
    private var loading: WaitDialog? = null
    lateinit var templateLauncher: ActivityResultLauncher<Intent>
    lateinit var locationLauncher: ActivityResultLauncher<Intent>
    lateinit var textEditLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cameraController = CameraController(this)
        // Index 0 draws the GL preview beneath every other child. A 0 by 0 size with all four
        // edges tied to preview_mask makes it fill exactly that view's bounds.
        binding.root.addView(cameraController.glCameraView, 0, ConstraintLayout.LayoutParams(0, 0).apply {
            topToTop = R.id.preview_mask
            bottomToBottom = R.id.preview_mask
            startToStart = R.id.preview_mask
            endToEnd = R.id.preview_mask
        })
        // Observed with this activity as owner, so duration updates stop once it is destroyed.
        cameraController.glCameraView.renderer.durationText.observe(this) { binding.tvDuration.text = it }
        binding.modeText.setOnClickListener(TypedClickListener(1, this))
        binding.settingsButton.setOnClickListener(ClickDispatcher(2, this))
        findViewById<View>(R.id.settings_text).setOnClickListener(ClickDispatcher(2, this))
        // Run once with the current ratio so the zoom label is shown at start, before any zoom
        // change.
        ZoomChangeCallback(this)(cameraController.zoomRatio)
        templateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this))
        binding.watermarkSuit.editor.onOffset = WatermarkOffsetCallback(this)
        binding.watermarkSuit.onPropertyClick = ClickHandler(this)
        DialogHelper.textMapper = PermissionRationaleMapper(this)
        // Missing data or a non-OK result changes nothing. Missing latitude or longitude extras
        // default to 0.0, so such a result applies the coordinate (0.0, 0.0).
        locationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            applyPlace(data.getStringExtra(LocationListActivity.EXTRA_ADDRESS), Pair(
                data.getDoubleExtra(LocationListActivity.EXTRA_LATITUDE, 0.0), data.getDoubleExtra(LocationListActivity.EXTRA_LONGITUDE, 0.0)))
        }
        textEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            // Only a confirmed edit flagged as modified is applied.
            if (result.resultCode != RESULT_OK || !data.getBooleanExtra("modified", false)) return@registerForActivityResult
            // The "type" extra is a PropertyType ordinal; when it is absent, None is used.
            val type = PropertyType.values()[data.getIntExtra("type", PropertyType.None.ordinal)]
            val value = data.getStringExtra("value").orEmpty()
            // Location goes through updateLocation, and every other type goes through setValue.
            if (type == PropertyType.Location) binding.watermarkSuit.watermarkView.updateLocation(value)
            else binding.watermarkSuit.setValue(type, value)
            refresh()
        }

        binding.takePhotoOption.optionListener = PhotoOptions()
        binding.shotOption.onShotOptionsListener = ShotOptions()
        binding.recordOption.onRecordOptionListener = RecordOptions()
        binding.tabSwitch.setOnModeSwitchListener(object : TabSwitchView.ModeSwitchListener {
            override fun onModeChanged(mode: CaptureMode) = showMode(mode)
        })
        // The stored shot template, or 10 boxes, columnRow 0 and headType 0 when nothing is
        // stored, resets the shot state at start.
        applyPictureLayout(settings.get(settings.picturesCount, 10), settings.get(settings.columnRow, 0), settings.get(settings.headType, 0))
    }

    /**
     * Exactly one option bar stays visible. The box stack shows only in shot mode while shots
     * exist, and the limit hint is always hidden.
     */
    private fun showMode(mode: CaptureMode) {
        photoType = mode
        binding.takePhotoOption.visibility = if (mode == CaptureMode.Mode_Photo) View.VISIBLE else View.GONE
        binding.recordOption.visibility = if (mode == CaptureMode.Mode_Video) View.VISIBLE else View.GONE
        binding.shotOption.visibility = if (mode == CaptureMode.Mode_Shot) View.VISIBLE else View.GONE
        setBoxStackVisible(mode == CaptureMode.Mode_Shot && ShotState.shots.isNotEmpty())
        showShotLimit(false)
    }

    /** An album image cropped for a result (see CropLauncher) goes on to the result screen. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The flag is cleared before the result code is checked, so a cancelled crop also clears
        // it.
        if (requestCode == ImageCropActivity.REQUEST_CROP && startForResult) {
            startForResult = false
            // The cropped image's uri, possibly null, goes to PhotoPickedCallback with an empty
            // completion.
            if (resultCode == RESULT_OK) PhotoPickedCallback(this) {}(data?.data)
        }
    }

    /** Opens the watermark editor; save keeps the edits, cancel puts the values back. */
    fun openWatermarkEditor() {
        val editor = binding.watermarkSuit.editor
        // The Ref is created empty because the callback must exist before open can return the
        // snapshot. Both share the Ref, so the callback sees the snapshot that is stored right
        // after.
        val snapshot = Ref.ObjectRef<WatermarkInfo?>()
        watermarkEditor = editor
        snapshot.element = editor.open(WatermarkEditResultCallback(this, snapshot))
    }

    fun showLoading() {
        loading = loading ?: WaitDialog(this)
        loading?.show()
    }

    fun hideLoading() {
        loading?.dismiss()
    }

    /** The watermark shows the current time and stored values again. */
    fun refresh() = binding.watermarkSuit.refresh()

    /** The watermark takes the stored place, then shows again. */
    fun refreshContent() {
        // Without a store nothing is applied and nothing is refreshed.
        val store = LocationStore.getInstance(this) ?: return
        applyPlace(store.getLocation(), store.getCoordinate())
    }

    fun update() = refresh()

    /** A picked or found place: the watermark, and with it the store, takes it. */
    fun applyPlace(address: String?, coordinate: Pair<Double, Double>?) {
        val view = binding.watermarkSuit.watermarkView
        // Null parts are skipped, but the refresh below always runs.
        address?.let { view.updateLocation(it) }
        coordinate?.let { view.updateCoordinate(it.first, it.second) }
        refresh()
    }

    /** The photo with the watermark drawn over it, the watermark scaled to the photo's size. */
    fun mergeWatermark(photo: Bitmap, watermark: Bitmap): Bitmap? {
        // A mutable ARGB_8888 copy is drawn on, so the passed photo is left unchanged. Null comes
        // back if the copy fails.
        val merged = photo.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        // The destination rect covers the whole copy, so the watermark is stretched to it. For
        // example, a 1080×1440 watermark over a 3024×4032 photo is scaled by 2.8 on each axis.
        Canvas(merged).drawBitmap(watermark, null, Rect(0, 0, merged.width, merged.height), null)
        return merged
    }

    fun setBoxStackVisible(visible: Boolean) {
        binding.boxStack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showShotLimit(show: Boolean) {
        // The text is set even when hiding, and it shows 0 when no template config exists.
        binding.hintText.text = getString(R.string.shot_limit, ShotState.config?.maxShots ?: 0)
        binding.hintText.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** After a shot is taken back: undo shows while shots are left, and the shutter is on again. */
    fun updateUndoState(hasShots: Boolean) {
        binding.shotOption.setRestoreVisible(hasShots)
        binding.shotOption.setShootEnabled(true)
        showShotLimit(false)
        setBoxStackVisible(hasShots)
    }

    /** A new shot template: count boxes, no shots yet. */
    fun applyPictureLayout(count: Int, columnRow: Int, headType: Int) {
        // Replaces the template and drops every shot taken, then sizes the box stack to the new
        // count.
        ShotState.config = ShotState.Config(count, columnRow, headType)
        ShotState.shots.clear()
        binding.boxStack.max = count
        // Hides undo, the box stack and the limit hint, and turns the shutter on again.
        updateUndoState(false)
    }

    fun setControlsEnabled(enabled: Boolean) {
        // Every view referenced by the control group is toggled. INVISIBLE keeps the tab bar's
        // space, so the layout does not shift.
        binding.controlGroup.referencedIds.forEach { binding.root.findViewById<View>(it).isEnabled = enabled }
        binding.tabSwitch.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    /** Closes the editor so the recording starts with the watermark as it is. */
    fun prepareRecording() {
        watermarkEditor?.close(false)
    }

    fun onRecordFinished() = setControlsEnabled(true)

    fun setOptionsEnabled(enabled: Boolean) {
        binding.optionsLayout.isEnabled = enabled
        // Disabled options stay on screen but are dimmed to half opacity.
        binding.optionsLayout.alpha = if (enabled) 1f else 0.5f
    }

    /** Shows the zoom the camera took. */
    class ZoomChangeCallback(private val activity: HomeActivity) : (Float) -> Unit {
        override fun invoke(ratio: Float) {
            // The ratio fills the zoom_ratio format, and the label is shown even if it was hidden
            // before.
            activity.binding.modeText.text = activity.getString(R.string.zoom_ratio, ratio)
            activity.binding.modeText.visibility = View.VISIBLE
        }
    }

    /** Home's stored choices: the continuous-shot template. */
    class HomeSettings(private val store: LocationStore) {
        /**
         * Preference keys; get falls back to its default when a key is not stored.
         */
        val picturesCount = "pictures_count"
        val columnRow = "column_row"
        val headType = "head_type"

        fun update(key: String, value: Int) = store.putInt(key, value)

        fun get(key: String, default: Int) = store.preferences.getInt(key, default)
    }

    private inner class PhotoOptions : TakePhotoOptionListener {
        override fun onWatermarkClick() = openWatermarkEditor()
        override fun onShutterClick() = CaptureAction(this@HomeActivity)()
        override fun onFilterClick() {
            // Each tap flips the filter selector between shown and gone.
            binding.filterSelector.visibility = if (binding.filterSelector.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        override fun onTeamClick() = TeamIntroActivity.Navigator.start(this@HomeActivity)
        override fun onPhotoAlbumClick() = PickerSetupAction(this@HomeActivity)()
    }

    private inner class ShotOptions : ShotOptionCallback {
        override fun onWatermarkClick() = openWatermarkEditor()
        /**
         * The chosen template comes back to HomeResultCallback through templateLauncher.
         */
        override fun onTemplateClick() = templateLauncher.launch(Intent(this@HomeActivity, ShotTemplateActivity::class.java))
        override fun onShutterClick() = ShotCaptureAction(this@HomeActivity)()
        override fun onRestoreClick() {
            // With nothing to undo, no dialog opens.
            if (ShotState.shots.isEmpty()) return
            val dialog = AiDialog(this@HomeActivity)
            // Inflated against the container only for its layout params, then attached by the
            // addView below; if there is no container, the content is never added.
            val content = layoutInflater.inflate(R.layout.dialog_revoke, dialog.container, false)
            content.findViewById<View>(R.id.revoke_confirm).setOnClickListener(RevokeConfirmClickListener(this@HomeActivity, dialog))
            content.findViewById<View>(R.id.revoke_cancel).setOnClickListener(DialogClickListener(dialog, 1))
            dialog.container?.addView(content)
            dialog.show()
        }
        /** Leaving drops the shots taken: with shots, only after a confirm. */
        override fun onCancel() {
            // Rebuilds the current template with no shots (10, 0 and 0 when no config exists),
            // then clicks the photo tab so the mode-switch listener runs showMode as it would for
            // a tap.
            val leave = {
                applyPictureLayout(ShotState.config?.maxShots ?: 10, ShotState.config?.columnRow ?: 0, ShotState.config?.headType ?: 0)
                binding.tabSwitch.findViewById<View>(R.id.rb_photo).performClick()
                Unit
            }
            // With no shots, leaving happens at once; otherwise it waits for the dialog's confirm.
            if (ShotState.shots.isEmpty()) return leave()
            ConfirmDialog(this@HomeActivity).apply { onConfirm = leave }.show()
        }
    }

    private inner class RecordOptions : RecordOptionCallback {
        override fun onWatermarkClick() = openWatermarkEditor()
        override fun onRecordStart(onStarted: () -> Unit) = StartRecordingAction(this@HomeActivity, onStarted)()
        /**
         * onStopped is handed on through PhotoPickedCallback, which receives the stopped
         * recording's result.
         */
        override fun onRecordStop(onStopped: () -> Unit) = cameraController.stopRecording(PhotoPickedCallback(this@HomeActivity, onStopped))
        override fun onRecordPause() {
            // Pausing only sets the renderer's flag; recording continues once the flag is cleared.
            cameraController.glCameraView.renderer.isPaused = true
        }
        override fun onRecordResume() {
            cameraController.glCameraView.renderer.isPaused = false
        }
        override fun onOptionClick() {
            // Switches to photo mode through the tab's own click path, so showMode runs as it does
            // on a tap.
            binding.tabSwitch.findViewById<View>(R.id.rb_photo).performClick()
        }
    }
}
