/*
 * Turns one regex match into a strikethrough-styled copy of its text with every marker removed,
 * and is used as the replacer in addDeleteLine.
 */
package com.base.subscribe.utils

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import span.SpanUtils
import phonelogin.support.Logger

class StrikethroughReplacer(val marker: String) : (MatchResult) -> Any?{
    override fun invoke(matchResult: MatchResult): Any? {
        Logger.debug("SubSpannableUtil", "addDeleteLine() matchResult  = ${matchResult.value}")
        val string = SpannableString(matchResult.value.replace(marker, ""))
        return SpanUtils.setSpan(string, 0, string.length, StrikethroughSpan())
    }
}
