/*
 * Starts this app's cart activity with the view source's enum name under "source", so the receiver
 * can turn it back with valueOf.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.commonui.enums.AddressableActivities
import com.belvirex.tracker.events.CartViewSource

object CartNavigator {
    const val EXTRA_SOURCE = "source"

    fun openCartFromSource(context: Context, source: CartViewSource) {
        context.startActivity(AddressableActivities.CART_ACTIVITY.getIntentFor(context.packageName).putExtra(EXTRA_SOURCE, source.name))
    }
}
