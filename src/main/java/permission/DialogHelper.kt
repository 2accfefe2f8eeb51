package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import databinding.DialogPermissionBinding
import dialog.AiDialog
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions: the groups the app asks for, and a dialog that explains a request before
 * the system asks.
 */
object DialogHelper {

    val cameraPermissions = listOf(Manifest.permission.CAMERA)

    val photoPermissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES,
    )

    /** Storage, the same list as the photo group. */
    val storagePermissions = photoPermissions

    val locationPermissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    val audioPermissions = listOf(Manifest.permission.RECORD_AUDIO)

    /** What picking a location needs: precise and approximate location. */
    val fullPermissions = locationPermissions

    /**
     * Builds the dialog's title and message from the permissions still missing. Home sets one of
     * its mappers (app.home.callback) before the first dialog.
     */
    lateinit var textMapper: (List<String>) -> DialogText

    private val requestCount = AtomicInteger()

    fun hasPermissions(context: Context, permissions: List<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Explains the missing permissions of [action]; confirm asks the system for them, and the
     * answer runs onGranted when all are granted, onDenied otherwise. Cancel runs [onCancel].
     */
    fun showPermissionDialog(
        activity: ComponentActivity,
        action: DialogAction,
        onCancel: () -> Unit,
        cancelable: Boolean,
    ) {
        val missing = action.permissions.filterNot { hasPermissions(activity, listOf(it)) }
        val text = textMapper(missing)
        val dialog = AiDialog(activity)
        val binding = DialogPermissionBinding.inflate(LayoutInflater.from(activity))
        binding.title.text = text.title
        binding.message.text = text.message
        binding.cancelBtn.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        binding.confirmBtn.setOnClickListener {
            dialog.dismiss()
            request(activity, action)
        }
        dialog.container!!.addView(binding.root)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.show()
    }

    /**
     * Registered without a lifecycle so the activity needs no code of its own for the result;
     * the launcher is dropped once the answer is in.
     */
    private fun request(activity: ComponentActivity, action: DialogAction) {
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "permission_dialog_" + requestCount.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            launcher.unregister()
            if (result.isNotEmpty() && result.values.all { it }) action.onGranted() else action.onDenied()
        }
        launcher.launch(action.permissions.toTypedArray())
    }
}
