/*
 * Queries the LionService customers endpoint by e-mail and maps the first match into LoyaltyInfo.
 * The Retrofit service is built on every call, with a Basic authorization header made from the
 * integration's apiKey.
 */
package co.belvirex.app.loyalty.utils.datasources

import co.belvirex.app.loyalty.models.LoyaltyInfo
import co.belvirex.app.models.settings.integrations.loyalty.BaseLoyaltyIntegration
import co.belvirex.app.utils.helpers.RetrofitHelper
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * LoyaltyLion's API: the customer with the e-mail, with their approved points and rewards.
 */
object LoyaltyLionDataSource : LoyaltyDataSourceInterface {

    private interface LionService {
        @GET("customers")
        suspend fun getCustomers(@Query("email") email: String): LionCustomersResponse
    }

    private class LionCustomersResponse(val customers: List<LionCustomer>?)

    private class LionCustomer(
        @SerializedName("points_approved") val pointsApproved: Int?,
        val rewards: List<LionReward>?,
    )

    private class LionReward(val title: String?)

    override suspend fun fetchLoyaltyInfo(integration: BaseLoyaltyIntegration, email: String): LoyaltyInfo? {
        val service = RetrofitHelper.create(
            LionService::class.java, "lion", "https://api.loyaltylion.com/v2/",
            mapOf("Authorization" to "Basic ${integration.apiKey}")
        )
        /**
         * A null or empty customer list gives null. Otherwise a missing points_approved becomes 0
         * and rewards without a title are dropped; for example, titles A and null give [A]. HTTP
         * or parse failures are thrown to the caller.
         */
        return service.getCustomers(email).customers?.firstOrNull()?.let { customer ->
            LoyaltyInfo(customer.pointsApproved ?: 0, customer.rewards.orEmpty().mapNotNull { it.title })
        }
    }
}
