/*
 * Settings parsed when the entry's name matches IntegrationValues.NOSTO; apiKey may be null.
 */
package co.belvirex.app.models.settings.integrations.recommendations

import co.belvirex.app.models.settings.integrations.BaseIntegration

class NostoIntegration : BaseIntegration() {
    val apiKey: String? = null
}
