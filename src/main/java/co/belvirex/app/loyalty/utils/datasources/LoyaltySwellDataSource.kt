/*
 * Reads one customer through SwellService by customer_email and maps its points balance and
 * redemption option names into LoyaltyInfo. The service is built on each call and carries an
 * x-guid header holding the integration's apiKey.
 */
package co.belvirex.app.loyalty.utils.datasources

import co.belvirex.app.loyalty.models.LoyaltyInfo
import co.belvirex.app.models.settings.integrations.loyalty.BaseLoyaltyIntegration
import co.belvirex.app.utils.helpers.RetrofitHelper
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Swell's API: a customer's points balance and the rewards they can redeem.
 */
object LoyaltySwellDataSource : LoyaltyDataSourceInterface {

    private interface SwellService {
        @GET("customers")
        suspend fun getCustomer(@Query("customer_email") email: String): SwellCustomer
    }

    private class SwellCustomer(
        @SerializedName("points_balance") val pointsBalance: Int?,
        @SerializedName("redemption_options") val redemptionOptions: List<SwellRedemptionOption>?,
    )

    private class SwellRedemptionOption(val name: String?)

    /**
     * Unlike the other data sources, this one never returns null: the response is a single
     * customer object, missing points become 0 and unnamed redemption options are dropped. Request
     * failures are thrown.
     */
    override suspend fun fetchLoyaltyInfo(integration: BaseLoyaltyIntegration, email: String): LoyaltyInfo {
        val service = RetrofitHelper.create(
            SwellService::class.java, "swell", "https://app.swellrewards.com/api/v2/",
            mapOf("x-guid" to integration.apiKey.orEmpty())
        )
        val customer = service.getCustomer(email)
        return LoyaltyInfo(customer.pointsBalance ?: 0, customer.redemptionOptions.orEmpty().mapNotNull { it.name })
    }
}
