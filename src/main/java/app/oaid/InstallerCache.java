package app.oaid;

public final class InstallerCache {
    /** Package that installed the app; null until looked up, "" when there is none. */
    public static String installerPackage;
}
