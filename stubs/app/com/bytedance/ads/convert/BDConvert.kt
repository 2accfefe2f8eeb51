// Stand-in for ByteDance's ad conversion SDK BDConvert (not served): the app only checks that it
// is present.
package com.bytedance.ads.convert

object BDConvert
