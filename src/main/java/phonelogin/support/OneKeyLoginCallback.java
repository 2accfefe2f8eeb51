/*
 * No-argument function that forwards a Huawei login click tagged "one_key_login" to the shared
 * callback and returns null.
 */
package phonelogin.support;

import com.callaren.phonelogin.PhoneLoginHelper;

import kotlin.jvm.functions.Function0;

public final class OneKeyLoginCallback implements Function0 {
    @Override
    public final Object invoke() {
        PhoneLoginHelper.INSTANCE.getMPlCallback().onHuaweiLoginClick("one_key_login");
        return null;
    }
}
