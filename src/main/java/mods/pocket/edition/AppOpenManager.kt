/*
 * Registers itself for the application's activity callbacks as soon as it is built, and asks
 * AdManager to show the kept app-open ad whenever an activity starts.
 */
package mods.pocket.edition

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.main.AdManager

/** Shows the loaded app-open ad when an activity of the app starts. */
class AppOpenManager(application: Application) : Application.ActivityLifecycleCallbacks {
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Runs on every start, restarts included; AdManager clears the ad before showing it, so later
     * starts show nothing, and the empty callback leaves nothing waiting.
     */
    override fun onActivityStarted(activity: Activity) {
        AdManager.showAd(activity) {}
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
