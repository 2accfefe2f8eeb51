package app.launch

import com.base.subscribe.InitListener
import com.brarevo.zallevan.AppInitializer
import app.oblano.init.Counter

/**
 * Forwards the pay SDK's anti-fraud initialization to the app container.
 */
class AntiFraudInitListener(
    private val owner: AppInitializer
) : InitListener {
    override fun initAntiFraud() {
        owner.initAntiFraud()
    }

    /**
     * These two callbacks do nothing; only anti-fraud initialization is forwarded to owner.
     */
    override fun initOaId() {
    }

    override fun onPromotionPlanLoaded(plan: Counter) {
    }
}
