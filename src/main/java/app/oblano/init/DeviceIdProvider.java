/*
 * Supplies the SDK's default device identifiers. The OAID and Android ID come from AppInfo for the
 * application context. The installer package is looked up once and cached in InstallerCache.
 */
package app.oblano.init;

import android.content.Context;

import androidx.annotation.Nullable;

import app.oaid.AppInfo;
import app.oaid.InstallerCache;

/**
 * Default implementation of {@link IdProvider} backed by the SDK's own
 * device-info helpers.
 */
final class DeviceIdProvider implements IdProvider {

    @Override
    @Nullable
    public String getInstallerPackage() {
        Context context = ReportGlobals.application;
        String installer = InstallerCache.installerPackage;
        // A null cache means the package has not been looked up yet. A failed or null lookup
        // stores "", so later calls return "" without querying PackageManager again.
        if (installer == null) {
            try {
                InstallerCache.installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            } catch (Exception ignored) {}
            if (InstallerCache.installerPackage == null) {
                InstallerCache.installerPackage = "";
            }
            installer = InstallerCache.installerPackage;
        }
        return installer;
    }

    @Override
    public String getOaid() {
        return AppInfo.getOaid(ReportGlobals.application);
    }

    @Override
    @Nullable
    public String getAndroidId() {
        return AppInfo.getAndroidId(ReportGlobals.application);
    }

    @Override
    public void reset() {
        // No cached state to clear for default implementation.
    }
}
