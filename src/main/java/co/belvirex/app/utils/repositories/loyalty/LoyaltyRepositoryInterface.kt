/*
 * Tells whether loyalty is enabled and fetches the loyalty info, which may be null.
 */
package co.belvirex.app.utils.repositories.loyalty

import co.belvirex.app.loyalty.models.LoyaltyInfo

interface LoyaltyRepositoryInterface {
    val isEnabled: Boolean
    suspend fun fetchLoyaltyInfo(): LoyaltyInfo?
}
