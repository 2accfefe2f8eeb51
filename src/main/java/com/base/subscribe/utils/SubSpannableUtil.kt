/*
 * Styles text between paired markers with strikethrough, and replaces each marked run according to
 * what the replacer returns.
 */
package com.base.subscribe.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.annotation.Keep
import span.SpanUtils

@Keep
object SubSpannableUtil {
    private const val TAG = "SubSpannableUtil"

    fun addDeleteLine(sourceString: String, marker: String): CharSequence {
        // The marker is used as a regex pattern, so its regex metacharacters act as syntax. The
        // lazy group matches "~a~ b ~c~" as two runs, not one.
        val regex = "$marker(.*?)$marker".toRegex()
        val replacer = StrikethroughReplacer(marker)
        val matches = regex.findAll(sourceString, 0)
        // When there are no matches, the input string is returned unchanged.
        if (matches.count() == 0) return sourceString
        var spannableString: Spannable =
            sourceString as? Spannable ?: SpannableStringBuilder(sourceString)

        // Match ranges index the original text, and offset holds the net shift from earlier
        // replacements. Replacing "~ab~" (4) with "ab" (2) gives -2, so a match at 10 is replaced
        // at 8.
        var offset = 0
        for (matchResult in matches) {
            val range = matchResult.range

            val replacement = replacer(matchResult) ?: continue

            // A List or Array result is applied as several spans over the match's range.
            val spans = (replacement as? List<*>) ?: (replacement as? Array<*>)?.toList()

            if (spans != null) {
                for (obj in spans) {
                    obj ?: continue
                    SpanUtils.setSpan(spannableString, range.first, range.last + 1, obj)
                }
            } else if (replacement is CharSequence) {
                val replacementString: CharSequence = replacement
                matchResult.destructured.toList()
                val length = matchResult.value.length
                // The text becomes a builder only when a replacement is needed.
                if (spannableString !is SpannableStringBuilder) {
                    spannableString = SpannableStringBuilder(spannableString)
                }
                (spannableString as SpannableStringBuilder)
                    .replace(
                        range.first + offset,
                        range.first + offset + length,
                        replacementString
                    )
                offset += replacementString.length - length
            } else {
                // Any other non-null result is set as a single span over the match.
                SpanUtils.setSpan(spannableString, range.first, range.last + 1, replacement)
            }
        }

        return spannableString
    }
}
