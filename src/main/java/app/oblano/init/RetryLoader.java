/*
 * Retries a server request for an event key with growing delays, stopping after 100 attempts
 * counted in AdCounterPrefs. scheduleRetry posts the first attempt and registers a foreground
 * listener with the activity tracker. Later attempts are posted from the response callback through
 * RetryRunnable. RetryRunnable sends at once when the static sRetrying flag is true; otherwise it
 * parks a RetryTask in pendingTask, which the listener runs when it is told the app is in the
 * foreground. Subclasses supply the key, URL and enablement, and decide in handleResponse whether
 * a response ends retrying.
 */
package app.oblano.init;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.report.ReportLog;

public abstract class RetryLoader {

    @NonNull
    protected abstract String getEventKey();

    @NonNull
    protected abstract String getUrl();

    protected abstract boolean isEnabled();

    protected abstract boolean handleResponse(@NonNull JSONObject jsonObject);

    static boolean sRetrying = false;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    Runnable pendingTask = null;

    public void scheduleRetry(long delay) {
        if (isEnabled()) {
            // The first attempt uses isInitial true, so it sends as soon as this delay elapses,
            // with no second wait.
            handler.postDelayed(() -> retry(true), delay);

            StateListener listener = isForeground -> {
                if (isForeground) {
                    Runnable task = pendingTask;
                    if (task != null) {
                        task.run();
                        pendingTask = null;
                    }
                }
            };
            ActivityTracker tracker = ReportGlobals.activityTracker;
            if (tracker != null) {
                tracker.listeners.add(listener);
            }
        }
    }

    protected void retry(boolean isInitial) {
        int eventCount = AdCounterPrefs.getEventCount(getEventKey());
        // The count comes from preferences that sendRetry increments, so it persists across
        // process restarts.
        if (eventCount < 100) {
            long delayMillis = getDelay(isInitial, eventCount);
            ReportLog.logDebug(getEventKey() + " retry load：已重试 " + eventCount + " 次，" + delayMillis / 1000 + " 秒后重试");
            if (isInitial) {
                sendRetry(eventCount);
            } else {
                handler.postDelayed(new RetryRunnable(this, eventCount), delayMillis);
            }
        } else {
            ReportLog.logDebug(getEventKey() + " retry load：重试次数已经用尽，后续不会再重试");
        }
    }


    /**
     * Non-initial examples: a count of 4 gives 3 s, 12 gives 15 s and 40 gives 120 s. For the
     * initial call the 0 is only logged.
     */
    private static long getDelay(boolean isInitial, int eventCount) {
        long delayMillis;
        if (isInitial) {
            delayMillis = 0;
        } else if (eventCount < 3) {
            delayMillis = 1000;
        } else if (eventCount < 5) {
            delayMillis = 3 * 1000;
        } else if (eventCount < 10) {
            delayMillis = 10 * 1000;
        } else if (eventCount < 20) {
            delayMillis = 15 * 1000;
        } else if (eventCount < 30) {
            delayMillis = 60 * 1000;
        } else {
            delayMillis = 120 * 1000;
        }
        return delayMillis;
    }

    protected void sendRetry(int retryCount) {
        // The count is written as retryCount + 1 under "key_event_count_" plus the event key
        // before the request goes out. An attempt therefore counts even if no response arrives.
        AdCounterPrefs.getPrefs().edit().putInt("key_event_count_" + getEventKey(), retryCount + 1).apply();
        AdCounterPrefs.setEventTime(getEventKey(), System.currentTimeMillis());
        // The query carries the attempt number before it is incremented. appendParams then adds
        // the SDK parameters.
        String url = ReportUrlBuilder.appendParams(ReportGlobals.application, getUrl() + "?retryCount=" + retryCount);
        JSONObject requestBody = new JSONObject();
        HttpRequest request = new HttpRequest(url, requestBody, new HttpRequest.Callback() {
            @Override
            public void onSuccess(@NonNull JSONObject jsonObject) {
                // Retrying stops only when ret is 200, a data object is present and handleResponse
                // returns true. Anything else schedules the next retry, including a missing ret,
                // which optInt reads as 0.
                int ret = jsonObject.optInt("ret");
                if (ret == 200) {
                    JSONObject dataJson = jsonObject.optJSONObject("data");
                    if (dataJson != null) {
                        boolean handled = handleResponse(dataJson);
                        if (handled) {
                            return;
                        }
                    }
                }
                retry(false);
            }

            @Override
            public void onError(int code) {
                retry(false);
            }
        });
        request.sendAsync();
    }

}
