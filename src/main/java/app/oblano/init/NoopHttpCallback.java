/*
 * Callback that ignores both success and error, for requests whose result is not needed.
 */
package app.oblano.init;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/** 空 Callback */
public final class NoopHttpCallback implements HttpRequest.Callback {
    @Override
    public final void onSuccess(@NonNull JSONObject json) {
    }
    @Override
    public final void onError(int statusCode) {
    }
}
