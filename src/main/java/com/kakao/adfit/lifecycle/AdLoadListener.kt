/*
 * Tracks which activities are currently started and resumed through one lifecycle-callback object
 * registered with the Application. Activities are held by weak reference, so being tracked does
 * not keep them alive. register accepts any Context, and an AtomicBoolean ensures the tracker is
 * registered at most once. isActivityStarted answers from the started list. Creating an activity
 * also initializes Logger, and entries whose activities have been collected are dropped on create
 * and destroy.
 */
package com.kakao.adfit.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object AdLoadListener {
    // Keeps weak references to the currently started and resumed activities
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        private val resumedActivities: MutableList<WeakReference<Activity>> = mutableListOf()
        /**
         * An activity started twice without stopping appears twice; each stop removes only one
         * entry.
         */
        val startedActivities: ArrayList<WeakReference<Activity>> = arrayListOf()

        private fun cleanUp() {
            resumedActivities.removeAll { it.get() == null }
            startedActivities.removeAll { it.get() == null }
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            cleanUp()
            activity.applicationContext?.let {
                Logger.initialize(it)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            startedActivities.add(WeakReference(activity))
        }

        override fun onActivityResumed(activity: Activity) {
            resumedActivities.add(WeakReference(activity))
        }

        override fun onActivityPaused(activity: Activity) {
            // Matches by identity; an activity that was never recorded gives index -1, and nothing
            // is removed.
            resumedActivities.indexOfFirst { it.get() === activity }.takeIf { it >= 0 }
                ?.let { resumedActivities.removeAt(it) }
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivities.indexOfFirst { it.get() === activity }.takeIf { it >= 0 }
                ?.let { startedActivities.removeAt(it) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            cleanUp()
        }
    }

    private val tracker = ActivityTracker()

    fun register(context: Context) {
        // This early check skips the cast once registration is done; the atomic check below still
        // decides.
        if (!AdLoadListener.registered.get()) {
            val applicationContext = context.applicationContext
            register(applicationContext as Application)
        }
    }

    fun register(application: Application) {
        // compareAndSet succeeds only for the first caller, so exactly one caller registers the
        // tracker, even when threads race.
        val isRegistered = !AdLoadListener.registered.compareAndSet(false, true)
        if (!isRegistered) {
            application.registerActivityLifecycleCallbacks(tracker)
        }
    }

    fun isActivityStarted(activity: Activity): Boolean =
        tracker.startedActivities.any { it.get() == activity }

    private val registered = AtomicBoolean(false)
}
