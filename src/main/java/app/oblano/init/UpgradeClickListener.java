/*
 * Installs the APK at the given path when the upgrade button is clicked. It starts an ACTION_VIEW
 * intent with the package-archive MIME type, then reports the xh_ubc event.
 */
package app.oblano.init;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.fun.report.sdk.AppUpgradeActivity;

import java.io.File;

/**
 * Click listener for the "upgrade" button in {@link AppUpgradeActivity}.
 * When clicked, it launches an intent to install the downloaded APK.
 */
final class UpgradeClickListener implements View.OnClickListener {
    private final AppUpgradeActivity activity;
    private final String apkPath;

    UpgradeClickListener(AppUpgradeActivity activity, String apkPath) {
        this.activity = activity;
        this.apkPath = apkPath;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".XuanhuFileProvider", new File(apkPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(new File(apkPath));
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
        // Reported right after startActivity returns, whether or not the user goes on to install.
        ReportGlobals.report("xh_ubc", null, false);
    }
}
