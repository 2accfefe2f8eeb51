/*
 * Function object that, when invoked, opens the renewal agreement page in WebClientActivity from
 * AppInitializer's application.
 */
package app.launch

import com.base.subscribe.module.web.WebClientActivity
import com.brarevo.zallevan.AppInitializer
import com.brarevo.zallevan.R

/**
 * Opens the renewal agreement web page.
 */
class RenewPageOpener(
    private val owner: AppInitializer
) : () -> Unit {
    override fun invoke() {
        WebClientActivity.launch(
            owner.app,
            R.string.title_renew,
            "https://pages.example/app/renew.html"
        )
    }
}
