/*
 * Queries the SmileService customers endpoint by e-mail and maps the first match into LoyaltyInfo.
 * The Retrofit service is built on each call, with a Bearer header made from the integration's
 * apiKey.
 */
package co.belvirex.app.loyalty.utils.datasources

import co.belvirex.app.loyalty.models.LoyaltyInfo
import co.belvirex.app.models.settings.integrations.loyalty.BaseLoyaltyIntegration
import co.belvirex.app.utils.helpers.RetrofitHelper
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Smile Enterprise's API: the customer with the e-mail, with their points and rewards.
 */
object LoyaltySmileDataSource : LoyaltyDataSourceInterface {

    private interface SmileService {
        @GET("customers")
        suspend fun getCustomers(@Query("email") email: String): SmileCustomersResponse
    }

    private class SmileCustomersResponse(val customers: List<SmileCustomer>?)

    private class SmileCustomer(
        @SerializedName("points_balance") val pointsBalance: Int?,
        val rewards: List<SmileReward>?,
    )

    private class SmileReward(val name: String?)

    override suspend fun fetchLoyaltyInfo(integration: BaseLoyaltyIntegration, email: String): LoyaltyInfo? {
        val service = RetrofitHelper.create(
            SmileService::class.java, "smile", "https://api.smile.io/v1/",
            mapOf("Authorization" to "Bearer ${integration.apiKey}")
        )
        /**
         * No customers, or a null list, gives null. A missing points_balance counts as 0 and
         * rewards with no name are left out, so null points and rewards [null, B] give
         * LoyaltyInfo(0, [B]). Request failures propagate as exceptions.
         */
        return service.getCustomers(email).customers?.firstOrNull()?.let { customer ->
            LoyaltyInfo(customer.pointsBalance ?: 0, customer.rewards.orEmpty().mapNotNull { it.name })
        }
    }
}
