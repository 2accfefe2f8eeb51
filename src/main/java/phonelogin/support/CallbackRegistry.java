/*
 * A single static, untyped list shared across the process; element types are not checked.
 */
package phonelogin.support;

import java.util.ArrayList;

public abstract class CallbackRegistry {
    public static final ArrayList callbacks = new ArrayList();
}
