package config

/**
 * Whether screens with private content may be captured.
 */
object SecureFlagConfig {
    var allowScreenshot: Boolean = false
}
