/*
 * Handles click events from the gateway auth UI: each event's code picks an action, and its
 * optional JSON payload supplies details. Back events close the login page and checkbox events
 * update the shared one-key privacy state. Protocol links open through the LoginConfig, and
 * unknown codes are only logged.
 */
package phonelogin.support;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthUiEventListener implements AuthUIControlClickListener {
    public final LoginConfig config;


    public AuthUiEventListener(LoginConfig config) {
        this.config = config;
    }


    @Override
    public final void onClick(String code, Context context, String jsonObjString) {
        // An empty or null payload leaves jsonObj null, while malformed JSON gives an empty
        // object. Either way, the later opt calls fall back to false or "" instead of throwing.
        JSONObject jsonObj;
        parse: {
            try {
                if (!TextUtils.isEmpty(jsonObjString)) {
                    jsonObj = new JSONObject(jsonObjString);
                    break parse;
                }
            } catch (JSONException e) {
                jsonObj = new JSONObject();
                break parse;
            }

            jsonObj = null;
        }

        switch (code) {
            // Codes 700000, 700010 and 700011 each close the login page through the config's auth
            // helper; 700001 only logs.
            case "700000":
                Logger.error("DialogBottomConfig", "点击了授权页默认返回按钮");
                this.config.authHelper.quitLoginPage();
                break;
            case "700001":
                Logger.error("DialogBottomConfig", "点击了授权页默认切换其他登录方式");
                break;
            case "700002":
                if (jsonObj != null) jsonObj.optBoolean("isChecked");
                break;
            // A missing payload counts as unchecked, so a 700003 event with an empty string stores
            // false as the privacy state.
            case "700003": {
                boolean isChecked;
                checked: {
                    if (jsonObj != null) {
                        isChecked = jsonObj.optBoolean("isChecked");
                        break checked;
                    }

                    isChecked = false;
                }

                PhoneLoginHelper.INSTANCE.setOneKeyPrivacyState(isChecked);
                Logger.error("DialogBottomConfig", "checkbox状态变为" + isChecked);
                break;
            }
            // Both protocol codes open the link with url first and name second. Missing keys or a
            // missing object give empty strings.
            case "700004": {
                String name = jsonObj != null ? jsonObj.optString("name") : "";
                String url = jsonObj != null ? jsonObj.optString("url") : "";
                Logger.error("DialogBottomConfig", "点击协议，name: " + name + ", url: " + url);
                this.config.openProtocol(url, name);
                break;
            }
            case "700009": {
                String name = jsonObj != null ? jsonObj.optString("name") : "";
                String url = jsonObj != null ? jsonObj.optString("url") : "";
                Logger.error("DialogBottomConfig", "二次弹窗点击协议，name: " + name + ", url: " + url);
                this.config.openProtocol(url, name);
                break;
            }
            case "700010":
                Logger.error("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                this.config.authHelper.quitLoginPage();
                break;
            case "700011":
                Logger.error("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                this.config.authHelper.quitLoginPage();
                break;
            // Any other code is logged with its payload, which prints as "null" when there was
            // none.
            default: {
                Logger.error("DialogBottomConfig",
                        util.StringConcat.builderOf("code ", code, "jsonObj = ").append(String.valueOf(jsonObj))
                                .toString());
                break;
            }
        }
    }
}
