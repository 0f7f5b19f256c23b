package com.jaltarex.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part, played by Robolectric: starts the activity that the manifest names as launcher,
 * as Android would, and prints what the screen shows. Run by the README's start command; it is
 * not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        ShadowLooper.idleMainLooper()
        println("== ${activity.javaClass.simpleName} ==")
        show(activity.window.decorView)
    }

    private fun show(v: View) {
        if (!v.isShown) return
        if (v is EditText) println("[${v.text.ifEmpty { v.hint ?: "" }}]")
        else if (v is TextView && v.text.isNotEmpty()) println(v.text)
        if (v is ViewGroup) for (i in 0 until v.childCount) show(v.getChildAt(i))
    }
}
