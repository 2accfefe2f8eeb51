package androidx.activity.result;

/**
 * The app's string joining helper.
 */
public final class c_2 {
    public static String a(String first, String second) {
        return first + second;
    }

    public static StringBuilder b(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
