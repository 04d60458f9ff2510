/*
 * Starts this app's web view activity with the given URL under the "url" extra.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.commonui.enums.AddressableActivities

object WebViewNavigator {
    const val EXTRA_URL = "url"

    fun openWebViewActivity(context: Context, url: String) {
        context.startActivity(AddressableActivities.WEB_VIEW_ACTIVITY.getIntentFor(context.packageName).putExtra(EXTRA_URL, url))
    }
}
