/*
 * Function object that, when invoked, opens the VIP service description page in WebClientActivity,
 * launched from AppInitializer's application.
 */
package app.launch

import com.base.subscribe.module.web.WebClientActivity
import com.brarevo.zallevan.AppInitializer
import com.brarevo.zallevan.R

/**
 * Opens the VIP service description web page.
 */
class VipServiceOpener(
    private val owner: AppInitializer
) : () -> Unit {
    override fun invoke() {
        WebClientActivity.launch(
            owner.app,
            R.string.app_title_vip_service,
            "https://pages.example/app/vip_service.html"
        )
    }
}
