package co.belvirex.app

import android.os.Looper
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.startup.AppStartUpRepository
import co.belvirex.stubs.StandInServer
import org.robolectric.Shadows.shadowOf

/**
 * Points the app's API settings at the stand-in server, for the start-up that the application
 * has queued on the main thread, and waits for what the main thread is handed.
 */
object StandIn {
    val server: StandInServer by lazy { StandInServer.start() }

    fun pointApp() {
        StandInServer.APIS.forEach { PreferencesHelper.getInstance().putString("base_url_$it", server.baseUrl(it)) }
    }

    fun startApp() {
        pointApp()
        awaitMain { AppStartUpRepository.isInitialized }
    }

    /** Runs the main thread's tasks until the condition holds. */
    fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            Thread.sleep(5)
        }
    }
}
