package com.zallevan.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brarevo.zallevan.R

/**
 * The camera home screen.
 */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}
