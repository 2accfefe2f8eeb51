/*
 * Shows the team settings screen with a styled toolbar and two toggles read from LocationStore
 * preferences. When its key is absent, radioOne starts checked and radioTwo starts unchecked. Each
 * toggle's state is kept in a Ref.BooleanRef that is handed to that toggle's click listener as a
 * mutable holder.
 */
package com.brarevo.zallevan.team

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import base.BaseActivity
import com.brarevo.zallevan.R
import app.databinding.ActivityTeamSettingBinding
import kotlin.jvm.internal.Ref
import store.LocationStore
import settings.CheckedClickListener
import toggle.CheckboxClickListener

class TeamSetting : BaseActivity() {

    lateinit var binding: ActivityTeamSettingBinding

    override fun inflateLayout(): View {
        binding = ActivityTeamSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initView() {
        binding.toolbar.apply {
            setTitleColor(Color.BLACK)
            setTitleTypeFace(Typeface.DEFAULT_BOLD)
            setTitle(getString(R.string.team_setting))
            applyStyle()
        }
        val radioOneChecked = Ref.BooleanRef()
        val oneStore = LocationStore.getInstance(this)
        // If getInstance returns null, the toggle starts unchecked despite the true default, and
        // the same holds for radioTwo.
        radioOneChecked.element = oneStore != null && oneStore.getPrefs().getBoolean(oneStore.radioOneKey, true)
        val radioTwoChecked = Ref.BooleanRef()
        val twoStore = LocationStore.getInstance(this)
        radioTwoChecked.element = twoStore != null && twoStore.getPrefs().getBoolean(twoStore.radioTwoKey, false)
        binding.radioOne.isChecked = radioOneChecked.element
        binding.radioTwo.isChecked = radioTwoChecked.element
        binding.radioOne.setOnClickListener(CheckedClickListener(radioOneChecked, this))
        binding.radioTwo.setOnClickListener(CheckboxClickListener(radioTwoChecked, this, 1))
    }
}
