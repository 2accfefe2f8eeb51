/*
 * Lookup table from each okhttp logging Level's ordinal to a case number: BODY maps to 1 and every
 * other level to 0.
 */
package phonelogin.support;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class HttpLogLevelSwitchMap {
    public static final int[] $SwitchMap$okhttp3$logging$HttpLoggingInterceptor$Level;

    static {
        int[] levels = new int[HttpLoggingInterceptor.Level.values().length];
        // If the loaded library has no BODY constant, the NoSuchFieldError is ignored and every
        // entry stays 0.
        try {
            levels[HttpLoggingInterceptor.Level.BODY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$okhttp3$logging$HttpLoggingInterceptor$Level = levels;
    }
}
