/*
 * Uses a bare FrameLayout with a generated id as its content and adds SettingsFragment there only
 * when there is no saved state.
 */
package com.brarevo.zallevan.settings

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsFragment

/** Hosts the settings screen. */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = FrameLayout(this).apply { id = android.view.View.generateViewId() }
        setContentView(content)
        if (savedInstanceState == null) {
            // commitNow adds the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().add(content.id, SettingsFragment()).commitNow()
        }
    }
}
