/*
 * Tests WishlistNavigator's intents and dialogs against WishlistRepository, using a plain
 * FragmentActivity. The add and remove dialogs are driven through their list views. listView first
 * calls awaitMain, then searches the latest dialog's window for a ListView. pick clicks the given
 * positions in order and finds the list again before each click, so one click can open the next
 * dialog. items reads the items of the single wishlist, so these tests expect exactly one wishlist
 * to exist.
 */
package co.belvirex.app.wishlists

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import co.belvirex.app.StandIn.awaitMain
import co.belvirex.app.utils.navigation.WishlistNavigator
import co.belvirex.app.utils.repositories.wishlist.WishlistItem
import co.belvirex.app.utils.repositories.wishlist.WishlistRepository
import co.belvirex.commondomain.pokos.AddToWishlistParameter
import co.belvirex.commondomain.pokos.RemoveFromWishlistParameter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WishlistNavigatorTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var successes = 0
    private val items get() = WishlistRepository.getWishlists().single().items

    /**
     * Searches depth-first: the view itself if it is a ListView, otherwise the first match among
     * its children in order, or null.
     */
    private fun find(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::find)

    private fun listView() = awaitMain { true }.let { find(ShadowDialog.getLatestDialog().window!!.decorView)!! }

    private fun pick(vararg positions: Int) = positions.forEach { listView().performItemClick(null, it, 0) }

    @Test
    fun wishlistsAndCreateWishlistAreOpenedAsAddresses() {
        WishlistNavigator.openCreateWishlistActivity(activity)
        WishlistNavigator.openWishlistActivity(activity)
        // nextStartedActivity returns the most recent intent first, so the activity opened second
        // is read first. Both intents name WishlistsActivity, and only the create one carries the
        // create_wishlist start destination.
        val wishlists = shadowOf(activity).nextStartedActivity
        val create = shadowOf(activity).nextStartedActivity
        assertEquals("co.belvirex.app.wishlists.modules.WishlistsActivity", wishlists.component!!.className)
        assertEquals(wishlists.component, create.component)
        assertEquals("create_wishlist", create.getStringExtra("wishlist_start_destination"))
    }

    @Test
    fun addDialogAddsToThePickedWishlistAndCallsTheListenerOnce() {
        WishlistNavigator.openAddToWishlistDialog(activity.supportFragmentManager, AddToWishlistParameter("p1", "Shoe", "v1")) { successes++ }
        pick(0)
        assertEquals(listOf(WishlistItem("p1", "v1")), items)
        assertEquals(1, successes)
    }

    @Test
    fun variantIsPickedFirstAndRemoveDialogOffersOnlyWishlistsHoldingTheProduct() {
        val remove = { WishlistNavigator.openRemoveFromWishlistDialog(activity.supportFragmentManager, RemoveFromWishlistParameter("p1")) { successes++ } }
        WishlistNavigator.openAddToWishlistVariantDialog(activity.supportFragmentManager, AddToWishlistParameter("p1", "Shoe", variantIds = listOf("v1", "v2"))) { successes++ }
        // The variant dialog comes first. Pick 1 selects v2, then pick 0 selects the first
        // wishlist in the dialog that opens next, so the item stored is p1 with v2.
        pick(1, 0)
        assertEquals(listOf(WishlistItem("p1", "v2")), items)
        remove()
        pick(0)
        assertEquals(emptyList<WishlistItem>(), items)
        remove()
        // Once p1 is in no wishlist, the remove dialog lists nothing. Cancelling it must not call
        // the listener, so successes stays at 2: the add and the first remove.
        assertEquals(0, listView().adapter.count)
        ShadowDialog.getLatestDialog().cancel()
        awaitMain { true }
        assertEquals(2, successes)
    }
}
