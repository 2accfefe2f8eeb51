package com.zallevan.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.MainCameraBinding

/**
 * The camera home screen.
 */
class HomeActivity : AppCompatActivity() {

    lateinit var binding: MainCameraBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
