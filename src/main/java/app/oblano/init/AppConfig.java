package app.oblano.init;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Host-configurable settings for the report SDK.
 */
@SuppressWarnings("unused")
public final class AppConfig {

    String appKey;
    String channelName;
    String userId;
    String token;
    String reportUrl;
    String trackUrl;   // base URL for ad-click tracking
    boolean debugMode;
    /**
     * autoTrack is the only setting on by default; the rest start false or null.
     */
    boolean autoTrack = true;
    boolean enabledFlag;
    boolean pendingFlag;
    DeviceProfile deviceInfo;
    IdProvider idProvider;

    /** Optional list of classes; {@code null} when unset. */
    @Nullable
    List<Class<?>> excludedClasses = null;

    // The settings the host sets; the SDK reads the fields.
    public AppConfig setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public AppConfig setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        return this;
    }

    public AppConfig setDeviceInfo(DeviceProfile deviceInfo) {
        this.deviceInfo = deviceInfo;
        return this;
    }

    public AppConfig setIdProvider(IdProvider idProvider) {
        this.idProvider = idProvider;
        return this;
    }
}
