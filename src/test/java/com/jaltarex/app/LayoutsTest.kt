/*
 * Robolectric test that inflates every layout resource under the app theme. For each layout whose
 * name maps to a generated binding class, it calls that class's static bind on the inflated view.
 * bind throws if an expected view id is missing.
 */
package com.jaltarex.app

import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /** Every layout inflates with the app theme; each one with a binding class binds through it. */
    @Test fun everyLayoutInflatesAndBinds() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(TestSupport.app, R.style.Theme_JaltaRex))
        var bound = 0
        for (f in R.layout::class.java.fields) {
            val view = inflater.inflate(f.getInt(null), null, false)
            // The layout name is turned into its binding class name, for example
            // activity_account_list into ActivityAccountListBinding.
            val binding = f.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // Layouts with no such class are still inflated above but skipped here and not
            // counted.
            val cls = runCatching { Class.forName("com.jaltarex.app.databinding.$binding") }.getOrNull() ?: continue
            cls.getMethod("bind", View::class.java).invoke(null, view)
            bound++
        }
        // Exactly 16 layouts must have bound. Adding or removing a bound layout changes this
        // count.
        assertEquals(16, bound)
    }
}
