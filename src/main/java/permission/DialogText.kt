package permission

/**
 * The title and message of the permission dialog.
 */
class DialogText(val title: String, val message: String)
