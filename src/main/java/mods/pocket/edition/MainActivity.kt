package mods.pocket.edition

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.main.InstallFragment
import app.main.MainFragment

/** The launcher activity: shows the main screen, and the install screen in its place on request. */
class MainActivity : AppCompatActivity(), FromMainToInstructions {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MainFragment()).commit()
        }
    }

    override fun openInstructions() {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, InstallFragment())
            .addToBackStack(null).commit()
    }
}
