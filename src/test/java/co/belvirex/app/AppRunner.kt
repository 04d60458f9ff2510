package co.belvirex.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.belvirex.app.modules.home.HomeActivity
import co.belvirex.app.utils.repositories.startup.AppStartUpRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric, the host here: the stand-in server is started and the app's
 * API settings point at it, then HomeActivity is launched from the manifest at once, and what its
 * screen shows once the start-up is done is printed. Not part of the default test run; README
 * gives its command.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {

    @Test
    fun run() {
        StandIn.pointApp()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StandIn.awaitMain { AppStartUpRepository.isInitialized }
        println("=== ${activity.javaClass.simpleName} ===")
        printShown(activity.window.decorView, 0)
    }

    private fun printShown(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" }.orEmpty()
        if (id.isNotEmpty() || text.isNotEmpty()) println("  ".repeat(depth) + "${view.javaClass.simpleName} $id$text")
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { printShown(group.getChildAt(it), depth + 1) } }
    }
}
