package base

import android.content.Context
import android.content.SharedPreferences
import com.brarevo.zallevan.App

/**
 * A store of values: the private preferences file numbered by id.
 */
abstract class AbstractHolder(id: Int) {
    val sharedPreferences: SharedPreferences =
        App.application.getSharedPreferences("holder_$id", Context.MODE_PRIVATE)
}
