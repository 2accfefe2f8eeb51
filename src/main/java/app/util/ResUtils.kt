package app.util

import android.app.Application
import com.brarevo.zallevan.App

/** Strings of the app's resources, without a screen at hand. */
object ResUtils {
    val app: Application get() = App.application

    fun getString(id: Int): String = app.getString(id)
}
