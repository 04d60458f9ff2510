/*
 * Each loyalty data source puts apiKey into its request's authorization header.
 */
package co.belvirex.app.models.settings.integrations.loyalty

import co.belvirex.app.models.settings.integrations.BaseIntegration

/**
 * A loyalty provider's integration; name tells which provider it is.
 */
open class BaseLoyaltyIntegration : BaseIntegration() {
    val apiKey: String? = null
}
