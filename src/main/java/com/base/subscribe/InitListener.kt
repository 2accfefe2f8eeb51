package com.base.subscribe

import app.oblano.init.Counter

/** The app's hooks that the subscribe and report SDKs call: anti-fraud and OAID set-up, the promotion plan. */
interface InitListener {
    fun initAntiFraud()
    fun initOaId()
    fun onPromotionPlanLoaded(plan: Counter)
}
