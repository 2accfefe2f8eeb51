// Stand-in for the report SDK's status screen (com.fun.report.sdk): a blank screen.
package com.fun.report.sdk;

import android.app.Activity;

/** The report SDK's status screen: the one screen the kill switch (DebugFlags) leaves open. */
public class AppStatusActivity extends Activity {
}
