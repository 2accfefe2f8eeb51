package app.oblano.init;

/** Device profile the host hands over in AppConfig.deviceInfo; the SDK only checks it is set. */
public final class DeviceProfile {
}
