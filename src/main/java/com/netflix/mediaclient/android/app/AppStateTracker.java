/*
 * Decides whether the app is in the foreground by keeping the hash codes of started activities,
 * and notifies two listener lists when that state flips. Lifecycle callbacks drive all changes: a
 * start adds an activity's hash and a stop removes it. The first tracked start sends onForeground
 * and the stop that empties the set sends onBackground. SDK activities keep a separate count whose
 * 0-to-1 and 1-to-0 steps send onSdkScreenShown and onSdkScreenHidden. trackStartedActivity lets a
 * caller push an activity through the same start path by hand.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;
import android.os.Bundle;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.c.SdkScreenState;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppStateTracker extends SimpleActivityLifecycleCallbacks implements AppState,
        SdkScreenState {

    /**
     * Starts at 1, so getLiveActivityCount() returns created minus destroyed activities plus one.
     */
    private final AtomicInteger liveActivities = new AtomicInteger(1);
    /**
     * Stores hash codes rather than Activity references, so two activities with equal hash codes
     * are tracked as one entry.
     */
    private final Set<Integer> startedActivities = new HashSet<Integer>();
    /**
     * Read before each change and compared with 0 and 1 to detect the first SDK screen shown and
     * the last one hidden.
     */
    private final AtomicInteger sdkActivityCount = new AtomicInteger();

    private final List<AppState.Listener> listeners = Collections
            .synchronizedList(new ArrayList<AppState.Listener>());

    private final List<SdkScreenState.Listener> sdkListeners = Collections
            .synchronizedList(new ArrayList<SdkScreenState.Listener>());

    public AppStateTracker(final PlatformClientContext context) {
        // Logs a foregrounded-from-none transition once, when the tracker is built, before any
        // activity callback arrives.
        Logger.INSTANCE.logEvent(new AppStateChanged(AppStateType.foregrounded, AppStateType.none));
    }

    @Override
    public final void addSdkScreenListener(
            final SdkScreenState.Listener sdkListener) {
        // The contains-then-add check uses equals, so registering the same listener twice still
        // notifies it once per event.
        if (!sdkListeners.contains(sdkListener)) {
            sdkListeners.add(sdkListener);
        }
    }

    @Override
    public final void trackStartedActivity(final Activity activity) {
        // Shares the duplicate check in onActivityStarted, so passing an activity that is already
        // tracked changes nothing.
        onActivityStarted(activity);
    }

    @Override
    public final void addListener(final AppState.Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public final boolean isAppInForeground() {
        // For example, with two started activities and one stopped, the set still holds one hash
        // and this returns true.
        return startedActivities.size() > 0;
    }

    @Override
    public final int getLiveActivityCount() {
        return liveActivities.get();
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        liveActivities.incrementAndGet();
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        liveActivities.decrementAndGet();
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        super.onActivityPaused(activity);
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        super.onActivityResumed(activity);
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        // Makes repeated starts of one activity idempotent: a second call neither raises the SDK
        // count nor notifies anyone.
        if (startedActivities.contains(activity.hashCode())) {
            return;
        }
        if (activity instanceof SdkBaseActivity) {
            // Read before the increment so only the 0-to-1 step notifies; for example, a count of
            // 1 rising to 2 sends nothing.
            boolean shouldCallListener = sdkActivityCount.get() > 0;
            sdkActivityCount.incrementAndGet();
            if (!shouldCallListener) {
                for (SdkScreenState.Listener listener : sdkListeners) {
                    listener.onSdkScreenShown();
                }
            }
        }

        // App listeners get onForeground(this) only when the first tracked activity starts; the
        // set was empty before this add.
        final boolean shouldCallListener = startedActivities.size() <= 0;
        startedActivities.add(activity.hashCode());
        if (shouldCallListener) {
            if (startedActivities.size() > 0) {
                for (AppState.Listener listener : listeners) {
                    listener.onForeground(this);
                }
            }
        }
        // Runs only for starts that were not already tracked, after any listeners have been told.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        // The SDK count drops even when this activity was never recorded as started.
        if (activity instanceof SdkBaseActivity) {
            // SDK listeners are told only when the last SDK activity stops. A stop at zero drives
            // the count negative without notifying.
            final boolean shouldCallListener = sdkActivityCount.get() == 1;
            sdkActivityCount.decrementAndGet();
            if (shouldCallListener) {
                for (SdkScreenState.Listener listener : sdkListeners) {
                    listener.onSdkScreenHidden();
                }
            }
        }

        // App listeners get onBackground(this) only when the last tracked activity stops;
        // removing an untracked hash changes nothing.
        final boolean shouldCallListener = startedActivities.size() > 0;
        startedActivities.remove(activity.hashCode());
        if (shouldCallListener) {
            // For example, with hashes {a, b}, stopping a leaves one entry and sends nothing;
            // stopping b then empties the set and sends onBackground.
            final boolean isAppInForeground = startedActivities.size() > 0;
            if (!isAppInForeground) {
                for (AppState.Listener listener : listeners) {
                    listener.onBackground(this);
                }
            }
        }
    }
}
