/*
 * Activity base that builds its content from inflateLayout() and then runs initView(). It also
 * keeps one wait dialog, made on the first showLoading() and reused by later calls.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import dialog.WaitDialog

/**
 * Sets the content from inflateLayout(), then calls initView().
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun inflateLayout(): View

    abstract fun initView()

    private var loading: WaitDialog? = null

    fun showLoading() {
        loading = loading ?: WaitDialog(this)
        loading?.show()
    }

    fun hideLoading() {
        loading?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView() runs after setContentView, so it can already look up the inflated views.
        setContentView(inflateLayout())
        initView()
    }
}
