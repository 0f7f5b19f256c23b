package com.jaltarex.app

import android.content.Context
import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import com.jaltarex.app.data.AppDatabase
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Shared helpers of the tests: the app's prefs, the database singleton, waiting for worker threads. */
object TestSupport {
    val app: Context get() = RuntimeEnvironment.getApplication()

    fun prefs(): SharedPreferences = app.getSharedPreferences("jaltarex", Context.MODE_PRIVATE)

    /** Logged in as [account], first launch now: inside the 3-day trial, never activated. */
    fun loggedIn(account: String = "VIP1111111") {
        prefs().edit().putBoolean("logged_in", true).putString("login_account", account)
            .putLong("first_launch_at", System.currentTimeMillis()).commit()
    }

    /**
     * AppDatabase keeps its instance in a static field, which outlives each test's application
     * (and its database file) inside Robolectric's shared class loader: drop it between tests.
     */
    fun resetDb() {
        val f = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (f.get(null) as AppDatabase?)?.close()
        f.set(null, null)
    }

    /** Runs [block] off the main thread (Room refuses the main thread) and returns its result. */
    fun <T> bg(block: (AppDatabase) -> T): T {
        var result: Result<T>? = null
        val t = Thread { result = runCatching { block(AppDatabase.get(app)) } }
        t.start(); t.join(10_000)
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [cond] holds; the app's runDb work happens on worker threads. */
    fun waitUntil(timeoutMs: Long = 5_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
