package app.oblano.init;

import androidx.annotation.Nullable;

/**
 * Provides device identifiers consumed by the SDK's reporters.
 */
public interface IdProvider {

    /** Returns the OAID. */
    @Nullable
    String getOaid();

    /** Returns the Android ID. */
    @Nullable
    String getAndroidId();

    /** Returns the app-installer package name. */
    @Nullable
    String getInstallerPackage();

    /** Resets any per-instance state held by this provider. */
    void reset();
}
