// Stand-in for the report SDK's upgrade screen (com.fun.report.sdk): a blank screen.
package com.fun.report.sdk;

import android.app.Activity;

/** The report SDK's upgrade screen; its upgrade button opens the installer (UpgradeClickListener). */
public class AppUpgradeActivity extends Activity {
}
