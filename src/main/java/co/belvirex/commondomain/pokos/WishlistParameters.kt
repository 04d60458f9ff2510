package co.belvirex.commondomain.pokos

import java.io.Serializable

/**
 * A product to add to a wishlist. variantId is the variant already chosen; without one, the
 * variant dialog offers variantIds.
 */
data class AddToWishlistParameter(
    val productId: String,
    val productTitle: String,
    val variantId: String? = null,
    val variantIds: List<String> = emptyList(),
) : Serializable

data class RemoveFromWishlistParameter(
    val productId: String,
) : Serializable
