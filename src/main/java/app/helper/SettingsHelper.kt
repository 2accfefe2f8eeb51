package app.helper

/** The settings screen's dialog helper; the screen holds a slot for one and sets none. */
class SettingsHelper
