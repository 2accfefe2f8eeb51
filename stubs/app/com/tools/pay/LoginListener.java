// Stand-in for the billing SDK's sign-in callback (com.tools.pay). Java, so Kotlin callers may
// override onSuccess with User or User?.
package com.tools.pay;

import com.tools.pay.entity.User;

public interface LoginListener {
    void onStart();

    void onSuccess(User user);

    void onError(int code, String messageInfo, String message);
}
