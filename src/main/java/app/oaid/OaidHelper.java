package app.oaid;

public final class OaidHelper {
    /** Digits for writing bytes as lower-case hex. */
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
}
