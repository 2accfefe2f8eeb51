package com.zallevan.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brarevo.zallevan.R

/**
 * The continuous-shot templates: each gives the number of shots and the grid they are laid out in,
 * returned to Home (HomeResultCallback).
 */
class ShotTemplateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val pad = (resources.displayMetrics.density * 16).toInt()
        // shots, columns by rows (as columns * 10 + rows)
        listOf(4 to 22, 6 to 23, 9 to 33, 10 to 25).forEach { (count, columnRow) ->
            list.addView(TextView(this).apply {
                text = getString(R.string.shot_template, count, columnRow / 10, columnRow % 10)
                textSize = 16f
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    setResult(Activity.RESULT_OK, Intent()
                        .putExtra("pictures_count", count)
                        .putExtra("column_row", columnRow)
                        .putExtra("head_type", 0))
                    finish()
                }
            })
        }
        setContentView(list)
    }
}
