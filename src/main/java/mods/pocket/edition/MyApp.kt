/*
 * Starts app-wide services as the process launches: it activates YandexMetrica with activity
 * auto-tracking, then, only in the process named like the package, runs the mobile ads setup,
 * constructs AppOpenManager and requests an ad when AdManager holds none. The ads setup runs under
 * a lock on settings.b and takes one of three branches from its flags, so a repeated call queues
 * its listener or skips the setup instead of running it twice.
 */
package mods.pocket.edition

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import android.os.RemoteException
import android.util.Log
import app.main.AdManager
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import e.b.b.c.a.f_2
import e.b.b.c.b.l.a_2
import e.b.b.c.c.b
import e.b.b.c.e.a.c3
import e.b.b.c.e.a.cd
import e.b.b.c.e.a.n1
import e.b.b.c.e.a.nm
import e.b.b.c.e.a.o1
import e.b.b.c.e.a.p1
import e.b.b.c.e.a.q1
import e.b.b.c.e.a.u2
import e.b.b.c.e.a.yc
import java.util.Objects

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()

        val config = YandexMetricaConfig
            .newConfigBuilder("00000000-0000-0000-0000-000000000000")
            .build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // Application.onCreate runs in every process the app starts; matching this pid's process
        // name to the package name keeps the ad work in the default process, and a pid missing
        // from the list yields null, which counts as not main.
        val name = packageName
        val pID = Process.myPid()
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val isMainProcess = am.runningAppProcesses.find { it.pid == pID }?.processName == name
        Log.d("MyApp", "isMainProcess $isMainProcess")
        if (isMainProcess) {
            val listener = InitListener()
            val settings = q1.a()
            // Mobile ads SDK initialization
            synchronized(settings.b) {
                // When d_4 is set, only the listener is queued; the third branch sets d_4 before
                // any of its calls, so later calls come here even if that block ended in a
                // RemoteException.
                if (settings.d_4) {
                    q1.a().a.add(listener)
                } else if (settings.e_3) {
                    settings.c()
                } else {
                    settings.d_4 = true
                    q1.a().a.add(listener)
                    try {
                        if (yc.b == null) {
                            yc.b = yc()
                        }
                        yc.b.a(this, null)
                        settings.d(this)
                        settings.c.Z1(p1(settings))
                        settings.c.A1(cd())
                        settings.c.a()
                        settings.c.i0(null, b<Any?>(null))
                        Objects.requireNonNull(settings.f)
                        Objects.requireNonNull(settings.f)
                        c3.a(this)
                        val flag: u2<Boolean> = c3.c3
                        if (!e.b.b.c.e.a.b.d.c.a(flag) && !settings.b().endsWith("0")) {
                            a_2.z1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                            settings.g = o1(settings)
                            nm.b.post(n1(settings, listener))
                        }
                    } catch (exception: RemoteException) {
                        a_2.O1("MobileAdsSettingManager initialization failed", exception)
                    }
                }
            }
            AppOpenManager(this)
            // The request is made only when AdManager holds no ad, and its result goes to a new
            // AdManager.AdCallback.
            if (AdManager.loadedAd == null) {
                val request: f_2 = f_2(f_2.a_2())

                e.b.b.c.a.z.a_2.a(
                    this,
                    "YOUR_AD_UNIT_ID",
                    request,
                    AdManager.AdCallback(),
                )
            }
        }
    }
}
