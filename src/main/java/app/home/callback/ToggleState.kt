/*
 * Mutable on/off holder; @JvmField exposes enabled to Java as a plain public field.
 */
package app.home.callback

class ToggleState {

    @JvmField
    var enabled: Boolean = false

}
