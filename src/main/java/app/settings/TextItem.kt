/*
 * A text row whose tap callback receives the position and the item itself.
 */
package app.settings

class TextItem(title: String, visible: Boolean, val onChange: ((Int, TextItem) -> Unit)?) :
    SettingItem(ItemType.TEXT, title, visible)
