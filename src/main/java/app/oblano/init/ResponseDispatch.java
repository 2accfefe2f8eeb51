/*
 * Runnable that passes a parsed JSON reply to its request callback's onSuccess; HttpRequest posts
 * it to the main handler after a 200 reply.
 */
package app.oblano.init;

import org.json.JSONObject;

/** 投递 Callback.onSuccess 的 Runnable */
public final class ResponseDispatch implements Runnable {

    public final HttpRequest owner;

    public final JSONObject response;

    public ResponseDispatch(HttpRequest owner, JSONObject response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        owner.callback.onSuccess(response);
    }
}
