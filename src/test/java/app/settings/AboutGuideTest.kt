/*
 * Opens AboutActivity and GuideActivity under Robolectric and checks which pages their taps start
 * and whether the screen finishes. tapSpans clicks every ClickableSpan in a TextView whose text
 * must be Spanned, so one call can open several pages.
 */
package app.settings

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.base.subscribe.module.web.WebClientActivity
import com.brarevo.zallevan.AboutActivity
import com.brarevo.zallevan.GuideActivity
import com.brarevo.zallevan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutGuideTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun tapSpans(text: TextView) =
        (text.text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).forEach { it.onClick(text) } }

    @Test
    fun aboutShowsVersionAndOpensItsPages() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("V1.0.0", about.findViewById<TextView>(R.id.version_text).text.toString())
        tapSpans(about.findViewById(R.id.privacy_text))
        about.findViewById<TextView>(R.id.feedback_item).performClick()
        tapSpans(about.findViewById(R.id.beian_text))
        // nextStartedActivity hands out the latest started intent first until it returns null, so
        // reversing the list restores tap order. That order is two pages from privacy_text's
        // spans, one from feedback_item, then one from beian_text.
        val pages = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        assertTrue(pages.all { it.component?.className == WebClientActivity::class.java.name })
        assertEquals(
            listOf("privacy_policy.html", "user_agreement.html", "personal_information.html", "beian.miit.gov.cn"),
            pages.map { it.getStringExtra("url")!!.substringAfterLast('/') }
        )
        // pages[2] is the page opened by feedback_item, and its title extra must be the personal
        // information title.
        assertEquals(about.getString(R.string.personal_information_title), pages[2].getStringExtra("title"))
        about.findViewById<TextView>(R.id.back_item).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun guideStartLeavesIt() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // Tapping start_button is enough to finish the guide.
        guide.findViewById<TextView>(R.id.start_button).performClick()
        assertTrue(guide.isFinishing)
    }
}
