package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the subscription screens.
 */
open class SubBaseActivity : AppCompatActivity()
