package listener

import android.view.View
import android.widget.Toast
import com.brarevo.zallevan.AboutActivity
import com.brarevo.zallevan.R

/**
 * Kind 2: a tap on About's version checks for an update, counted in the page's counter. There is
 * no update server, so this version is the latest.
 */
class VersionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> (target as AboutActivity).run {
                counter++
                Toast.makeText(this, R.string.version_latest, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
