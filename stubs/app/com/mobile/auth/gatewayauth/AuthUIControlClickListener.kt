// Stand-in for Ali number auth (com.mobile.auth.gatewayauth): hears the auth page's own controls
// by code (700000 its cancel), with details as JSON text.
package com.mobile.auth.gatewayauth

import android.content.Context

interface AuthUIControlClickListener {
    fun onClick(code: String, context: Context, jsonString: String)
}
