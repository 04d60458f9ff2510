/*
 * Stores all wishlists as one JSON list under a single preferences key. Every change reads the
 * whole list, rewrites the items of the matching wishlist and writes the list back.
 */
package co.belvirex.app.utils.repositories.wishlist

import co.belvirex.app.utils.helpers.PreferencesHelper
import com.google.gson.reflect.TypeToken

interface WishlistRepositoryInterface {
    fun getWishlists(): List<Wishlist>
    fun addToWishlist(wishlistName: String, productId: String, variantId: String?)
    fun removeFromWishlist(wishlistName: String, productId: String)
}

/**
 * An item of a wishlist: a product, and the variant chosen if any.
 */
data class WishlistItem(val productId: String, val variantId: String?)

data class Wishlist(val name: String, val items: List<WishlistItem>)

/**
 * The customer's wishlists, kept on the device. Until one is created there is the default one.
 */
object WishlistRepository : WishlistRepositoryInterface {

    private const val WISHLISTS_KEY = "wishlists"
    private const val DEFAULT_WISHLIST_NAME = "My Wishlist"

    override fun getWishlists(): List<Wishlist> =
        PreferencesHelper.getInstance().getObject(WISHLISTS_KEY, object : TypeToken<List<Wishlist>>() {}.type)
            ?: listOf(Wishlist(DEFAULT_WISHLIST_NAME, emptyList()))

    /** A product already in the wishlist keeps one item, with the latest variant. */
    override fun addToWishlist(wishlistName: String, productId: String, variantId: String?) {
        // Example: items [p1, p2] plus p1 with variant v2 give [p2, p1/v2], so the product moves
        // to the end.
        update(wishlistName) { items -> items.filter { it.productId != productId } + WishlistItem(productId, variantId) }
    }

    override fun removeFromWishlist(wishlistName: String, productId: String) {
        // Removing a product that isn't in the wishlist leaves its items as they were.
        update(wishlistName) { items -> items.filter { it.productId != productId } }
    }

    private fun update(wishlistName: String, change: (List<WishlistItem>) -> List<WishlistItem>) {
        // Only a wishlist whose name equals wishlistName changes. An unknown name changes nothing,
        // but the list is still written, and the first change also stores the default wishlist.
        val wishlists = getWishlists().map { if (it.name == wishlistName) it.copy(items = change(it.items)) else it }
        PreferencesHelper.getInstance().putObject(WISHLISTS_KEY, wishlists)
    }
}
