/*
 * Joins strings: concat returns two parts as one String; builderOf returns a StringBuilder of
 * three that can take further appends.
 */
package util;

/**
 * The app's string joining helper.
 */
public final class StringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
