package permission

/**
 * The permissions a dialog asks for, what runs once all are granted and what runs otherwise.
 */
class DialogAction(
    val permissions: List<String>,
    val onGranted: () -> Unit,
    val onDenied: () -> Unit,
)
