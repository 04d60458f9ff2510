/*
 * A cart line: the variant's id and its quantity.
 */
package co.belvirex.app.models.cart

data class CartItem(
    val variantId: String,
    val quantity: Int,
)
