package co.belvirex.app.loyalty.models

/**
 * A customer's standing with the loyalty provider.
 */
data class LoyaltyInfo(
    val pointsBalance: Int,
    val rewards: List<String>,
)
