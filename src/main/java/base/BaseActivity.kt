package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets the content from inflateLayout(), then calls initView().
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun inflateLayout(): View

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(inflateLayout())
        initView()
    }
}
