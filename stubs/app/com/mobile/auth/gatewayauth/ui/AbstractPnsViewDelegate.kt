// Stand-in for Ali number auth (com.mobile.auth.gatewayauth): binds the app's own view on the
// auth page once it is inflated.
package com.mobile.auth.gatewayauth.ui

import android.view.View

abstract class AbstractPnsViewDelegate {
    private var view: View? = null

    fun <T : View> findViewById(id: Int): T = view!!.findViewById(id)

    abstract fun onViewCreated(view: View)

    internal fun create(view: View) {
        this.view = view
        onViewCreated(view)
    }
}
