package mods.pocket.edition

import android.util.Log
import e.b.b.c.e.a.InitCallback
import e.b.b.c.e.a.o1

/** Told by the ads SDK when its initialisation is done. */
class InitListener : InitCallback {
    override fun onInitDone(status: o1?) {
        Log.d("MyApp", "Ads SDK ready")
    }
}
