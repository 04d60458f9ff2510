package co.belvirex.app.models.subscriptions

/**
 * A product that can be bought as a subscription; id is the product's raw id.
 */
data class SubscriptionProduct(
    val id: String,
    val title: String,
    val planNames: List<String>,
)
