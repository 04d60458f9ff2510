/*
 * View helpers for visibility and for ignoring rapid repeated taps.
 */
package co.belvirex.commonandroid.extensions.view

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL_MS = 600L

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setVisible(isVisible: Boolean) {
    if (isVisible) visible() else gone()
}

/**
 * Ignores a tap that follows the previous accepted tap within SAFE_CLICK_INTERVAL_MS.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Starting one interval back lets the first tap pass, even at time 0.
    var lastClick = -SAFE_CLICK_INTERVAL_MS
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Example: after a tap accepted at 1000, a tap at 1400 is ignored and one at 1600 passes;
        // ignored taps don't move lastClick.
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            onSafeClick(view)
        }
    }
}
