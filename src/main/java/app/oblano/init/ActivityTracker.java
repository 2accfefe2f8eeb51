/*
 * Tracks the app's activities through the lifecycle callbacks and turns their counts into report
 * and foreground signals. Created activities are held as weak references in a list that
 * onActivityDestroyed prunes, and createdCount moves with that list. The first tracked creation
 * either sends the "xh_start" report and looks for the launcher activity, or, before ReportGlobals
 * is initialized, sets initPending. startedCount rises and falls with started and stopped
 * activities, so its 0-to-1 and 1-to-0 edges mark the app entering and leaving the foreground;
 * those edges toggle RetryLoader.sRetrying, notify listeners and flush queued reports.
 */
package app.oblano.init;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fun.report.sdk.AppStatusActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import app.core.CoreUtils;
import app.report.ReportLog;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities currently held in activities; only its step from 0 to 1 triggers the
     * start report.
     */
    public int createdCount = 0;
    /**
     * Started minus stopped activities; zero means no activity is visible.
     */
    public int startedCount = 0;
    /**
     * Weak references, so tracking never keeps a destroyed activity alive; entries are kept in
     * creation order.
     */
    public final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();
    /**
     * One-shot action that the next resume of an excluded activity class runs and then clears.
     */
    public PendingAction pendingAction = null;
    public Class<? extends Activity> resumedActivityClass = null;
    public final ArrayList<StateListener> listeners = new ArrayList<>();
    /**
     * This class only ever sets it, to true, when the first activity appears before ReportGlobals
     * is initialized.
     */
    @Nullable
    public Boolean initPending = null;
    /**
     * Resolved once; the value "" records that the lookup found nothing, so the lookup is not
     * retried.
     */
    public String launcherClassName = null;

    /**
     * Hands the first tracked, still-alive activity whose class is the package's launch activity
     * to ReportGlobals.onLauncherActivity; any exception ends the search silently.
     */
    public final void checkLauncherActivity() {
        try {
            for (WeakReference<Activity> reference : activities) {
                Activity activity = reference.get();
                if (activity != null) {
                    if (launcherClassName == null) {
                        try {
                            PackageManager packageManager = activity.getPackageManager();
                            Intent launchIntent = packageManager.getLaunchIntentForPackage(activity.getPackageName());
                            if (launchIntent != null) {
                                ComponentName componentName = launchIntent.getComponent();
                                if (componentName != null) {
                                    launcherClassName = componentName.getClassName();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    // Stored as "" after a failed lookup, so the PackageManager is queried at most
                    // once; no class name equals "", so nothing matches after that.
                    if (launcherClassName == null) {
                        launcherClassName = "";
                    }

                    if (TextUtils.equals(activity.getClass().getName(), launcherClassName)) {
                        ReportGlobals.onLauncherActivity(activity);
                        return;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Walks from the newest entry to the oldest, finishing each live activity and dropping its
     * entry; entries whose activity was already collected stay in the list.
     */
    public final void finishAllActivities() {
        ListIterator<WeakReference<Activity>> iterator = this.activities.listIterator(this.activities.size());

        while (iterator.hasPrevious()) {
            WeakReference<Activity> reference = iterator.previous();
            if (reference != null && reference.get() != null) {
                reference.get().finish();
                iterator.remove();
            }
        }

    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // With DebugFlags.enabled, any activity other than AppStatusActivity is finished at once
        // and is never tracked or counted.
        if (!(activity instanceof AppStatusActivity) && DebugFlags.enabled) {
            activity.finish();
        } else {
            activities.add(new WeakReference<>(activity));
            // Post-increment: the block runs only when the count was 0, that is for the first
            // tracked activity, or again after every tracked one was destroyed.
            if (createdCount++ == 0) {
                if (ReportGlobals.initialized) {
                    ReportLog.logDebug("activity created, report start");
                    ReportGlobals.report("xh_start", null, false);
                    checkLauncherActivity();
                } else {
                    initPending = true;
                    ReportLog.logDebug("activity created, but not init");
                }
            }

            // Every tracked creation after initialization may send a heartbeat, not only the first
            // one.
            if (ReportGlobals.initialized) {
                CoreUtils.reportHeartbeatIfNeeded();
            }

        }
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();

        while (iterator.hasNext()) {
            WeakReference<Activity> reference = iterator.next();
            // Matches by identity and removes just the first matching reference.
            // Only a tracked activity was counted: one finished under DebugFlags was not.
            if (reference != null && reference.get() == activity) {
                createdCount--;
                iterator.remove();
                return;
            }
        }

    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Recorded on every resume, before the exclusion check.
        resumedActivityClass = (Class<? extends Activity>) activity.getClass();
        AppConfig config = ReportGlobals.config;
        List<Class<?>> excludedActivities;
        if (config != null) {
            excludedActivities = config.excludedClasses;
            // A missing config or list is treated as empty, so pendingAction is not run.
            if (excludedActivities == null) {
                excludedActivities = new ArrayList<>();
            }
        } else {
            excludedActivities = new ArrayList<>();
        }

        // Matches the exact runtime class; a subclass of an excluded class does not count.
        if (excludedActivities.contains(activity.getClass())) {
            if (pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }

    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // A count of 0 before the increment means this start brings the app to the foreground from
        // no visible activity.
        if (startedCount == 0) {
            RetryLoader.sRetrying = true;
            try {
                // One throwing listener ends the loop, so the listeners after it miss this change.
                for (StateListener listener : listeners) {
                    listener.onStateChanged(true);
                }
            } catch (Exception ignored) {
            }
            ReportQueue.flush();
            BehaviorScheduler.scheduleFlush();
            AppLogEventSender.retryCachedEvents();
        }
        startedCount++;
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        // Pre-decrement: the block runs when the last started activity stops.
        if (--startedCount == 0) {
            RetryLoader.sRetrying = false;
            try {
                for (StateListener listener : listeners) {
                    listener.onStateChanged(false);
                }
            } catch (Exception ignored) {
            }
        }

    }
}
