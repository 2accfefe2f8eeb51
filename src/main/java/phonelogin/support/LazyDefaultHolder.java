/*
 * Provides one shared instance, built on first access under a lock by StoreFactoryLambda.INSTANCE,
 * so concurrent first calls still create it only once.
 */
package phonelogin.support;

import base.AbstractHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyDefaultHolder extends AbstractHolder {
    public static final Lazy<LazyDefaultHolder> lazyDefault;

    static {
        lazyDefault = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, StoreFactoryLambda.INSTANCE);
    }

    public LazyDefaultHolder() {
        super(1);
    }
}
