/*
 * Lists the row kinds; the ordinal is the adapter's view type, with TEXT as 0.
 */
package app.settings

enum class ItemType {
    TEXT,
    Radio
}
