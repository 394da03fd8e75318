package com.netflix.mediaclient.android.app;

import android.app.Activity;
import android.os.Bundle;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class AuthFailureError extends DefaultRetryPolicy implements Cache,
        com.netflix.nfgsdk.c.AuthFailureError {

    /**
     * Starts at 1, so CacheDispatcher() returns created minus destroyed activities plus one.
     */
    private final AtomicInteger liveActivities = new AtomicInteger(1);
    /**
     * Holds activity hash codes; a second start of an already tracked activity is ignored.
     */
    private final Set<Integer> startedActivities = new HashSet<Integer>();
    private final AtomicInteger sdkActivityCount = new AtomicInteger();

    private final List<Cache.AuthFailureError> listeners = Collections
            .synchronizedList(new ArrayList<Cache.AuthFailureError>());

    private final List<com.netflix.nfgsdk.c.AuthFailureError.BuildConfig> sdkListeners = Collections
            .synchronizedList(new ArrayList<com.netflix.nfgsdk.c.AuthFailureError.BuildConfig>());

    public AuthFailureError(final PlatformClientContext context) {
        context.CacheDispatcher();
        Logger.INSTANCE.logEvent(new AppStateChanged(AppStateType.foregrounded, AppStateType.none));
    }

    @Override
    public final void BuildConfig(
            final com.netflix.nfgsdk.c.AuthFailureError.BuildConfig sdkListener) {
        // Duplicate registrations are ignored, so each listener is notified once per event.
        if (!sdkListeners.contains(sdkListener)) {
            sdkListeners.add(sdkListener);
        }
    }

    @Override
    public final void Cache(final Activity activity) {
        onActivityStarted(activity);
    }

    @Override
    public final void Cache(final Cache.AuthFailureError listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public final boolean Cache() {
        // Foreground means at least one activity has started and not yet stopped.
        Boolean isAppInForeground = startedActivities.size() > 0;
        return isAppInForeground;
    }

    @Override
    public final int CacheDispatcher() {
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
        activity.getClass().getCanonicalName();
        // A repeated start leaves the counters, listeners and the state manager untouched.
        if (startedActivities.contains(activity.hashCode())) {
            activity.getClass().getCanonicalName();
            return;
        }
        if (activity instanceof SdkBaseActivity) {
            // SDK listeners are told only when the SDK activity count goes from zero to positive.
            boolean shouldCallListener = sdkActivityCount.get() > 0 ? true : false;
            sdkActivityCount.incrementAndGet();
            if (!shouldCallListener) {
                for (com.netflix.nfgsdk.c.AuthFailureError.BuildConfig listener : sdkListeners) {
                    listener.CacheDispatcher();
                }
            }
        }

        // App listeners get BuildConfig(this) only when the first tracked activity starts; the set
        // was empty before this add.
        final boolean shouldCallListener = startedActivities.size() <= 0;
        startedActivities.add(activity.hashCode());
        if (shouldCallListener) {
            Boolean active = startedActivities.size() > 0;
            if (active == true) {
                for (Cache.AuthFailureError listener : listeners) {
                    listener.BuildConfig(this);
                }
            }
        }
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        activity.getClass().getCanonicalName();
        if (activity instanceof SdkBaseActivity) {
            // SDK listeners are told only when the last SDK activity stops. A stop at zero drives
            // the count negative without notifying.
            final boolean shouldCallListener = sdkActivityCount.get() == 1 ? true : false;
            sdkActivityCount.decrementAndGet();
            if (shouldCallListener) {
                for (com.netflix.nfgsdk.c.AuthFailureError.BuildConfig listener : sdkListeners) {
                    listener.Cache();
                }
            }
        }

        // App listeners get AuthFailureError(this) only when the last tracked activity stops;
        // removing an untracked hash changes nothing.
        final boolean shouldCallListener = startedActivities.size() > 0;
        startedActivities.remove(activity.hashCode());
        if (shouldCallListener) {
            final Boolean isAppInForeground = startedActivities.size() > 0;
            if (!isAppInForeground) {
                for (Cache.AuthFailureError listener : listeners) {
                    listener.getClass().getSimpleName();
                    listener.AuthFailureError(this);
                }
            }
        }
    }
}
