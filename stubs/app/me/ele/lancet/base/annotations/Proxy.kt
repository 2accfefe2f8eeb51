// Stand-in for lancet's annotations (see ../Scope.kt).
package me.ele.lancet.base.annotations

import me.ele.lancet.base.Scope

annotation class Proxy(val value: String)

annotation class TargetClass(val value: String, val scope: Scope)
