/*
 * A radio row that is always visible, whose callback takes the position and the requested checked
 * state.
 */
package app.settings

class RadioItem(
    title: String,
    var checked: Boolean,
    onChange: NotificationSwitchAction?
) : SettingItem(
    ItemType.Radio, title, true
) {
    val onChange: ((Int, Boolean) -> Unit)? = onChange
}
