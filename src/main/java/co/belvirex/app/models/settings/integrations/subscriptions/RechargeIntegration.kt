/*
 * Settings parsed when the entry's name matches IntegrationValues.RECHARGE; apiToken may be null.
 */
package co.belvirex.app.models.settings.integrations.subscriptions

import co.belvirex.app.models.settings.integrations.BaseIntegration

class RechargeIntegration : BaseIntegration() {
    val apiToken: String? = null
}
