/*
 * Common row data: type picks the view holder and visible toggles the row's divider.
 */
package app.settings

open class SettingItem(val type: ItemType, val title: String, val visible: Boolean)
