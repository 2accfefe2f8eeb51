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
}
