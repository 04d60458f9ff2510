/*
 * Looks up one customer by e-mail through a provider, using the integration's settings; a null
 * result means no customer.
 */
package co.belvirex.app.loyalty.utils.datasources

import co.belvirex.app.loyalty.models.LoyaltyInfo
import co.belvirex.app.models.settings.integrations.loyalty.BaseLoyaltyIntegration

interface LoyaltyDataSourceInterface {
    suspend fun fetchLoyaltyInfo(integration: BaseLoyaltyIntegration, email: String): LoyaltyInfo?
}
