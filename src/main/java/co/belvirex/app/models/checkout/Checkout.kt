/*
 * A checkout known only by its id; LoyaltyRepository receives it through checkoutCompletedEvent.
 */
package co.belvirex.app.models.checkout

data class Checkout(val id: String)
