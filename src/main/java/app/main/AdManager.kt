package app.main

import android.app.Activity
import e.b.b.c.a.z.a_2

/** Keeps the loaded app-open ad and shows it once. */
object AdManager {
    /** The app-open ad that [AdCallback] keeps, until it is shown. */
    var loadedAd: a_2? = null

    /** Shows [loadedAd] once and calls [onClosed] when it is dismissed, or at once when none is loaded. */
    fun showAd(activity: Activity, onClosed: () -> Unit) {
        val ad = loadedAd ?: return onClosed()
        loadedAd = null
        ad.show(activity) { onClosed() }
    }

    /** Keeps the app-open ad that MyApp requests. */
    class AdCallback : a_2.LoadCallback() {
        override fun onAdLoaded(ad: a_2) {
            loadedAd = ad
        }
    }
}
