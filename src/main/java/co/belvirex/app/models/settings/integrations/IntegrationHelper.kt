/*
 * Turns the integration JSON of the merchant settings into typed integration objects:
 * integrationClass picks a class from each entry's name, and a private Gson parses the entry into
 * that class. getIntegrationIfEnabled then searches the list for the first enabled entry with a
 * given name.
 */
package co.belvirex.app.models.settings.integrations

import co.belvirex.app.models.settings.integrations.algolia.AlgoliaIntegration
import co.belvirex.app.models.settings.integrations.loyalty.BaseLoyaltyIntegration
import co.belvirex.app.models.settings.integrations.recommendations.NostoIntegration
import co.belvirex.app.models.settings.integrations.search.SearchSpringIntegration
import co.belvirex.app.models.settings.integrations.subscriptions.RechargeIntegration
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.integrations.IntegrationValues
import com.google.gson.Gson

/**
 * Reads the integrations of the merchant settings, each as the class its name calls for.
 */
object IntegrationHelper {

    private val gson = Gson()

    /**
     * This is a getter, so every read parses all entries again. Null integrations give an empty
     * list, and an entry with no name becomes a plain BaseIntegration.
     */
    val integrationsFromSettings: List<BaseIntegration>
        get() = BelvirexConfiguration.settings.integrations.orEmpty().map { json ->
            gson.fromJson(json, integrationClass(json.get("name")?.asString))
        }

    fun getIntegrationIfEnabled(integration: IntegrationValues): BaseIntegration? =
        integrationsFromSettings.firstOrNull { it.name == integration.value && it.enabled }

    private fun integrationClass(name: String?): Class<out BaseIntegration> = when (name) {
        IntegrationValues.ALGOLIA.value -> AlgoliaIntegration::class.java
        IntegrationValues.SEARCHSPRING.value -> SearchSpringIntegration::class.java
        IntegrationValues.RECHARGE.value -> RechargeIntegration::class.java
        IntegrationValues.NOSTO.value -> NostoIntegration::class.java
        IntegrationValues.LOYALTY_SMILE_ENTERPRISE.value,
        IntegrationValues.LOYALTY_SWELL.value,
        IntegrationValues.LOYALTY_LION.value -> BaseLoyaltyIntegration::class.java
        else -> BaseIntegration::class.java
    }
}
