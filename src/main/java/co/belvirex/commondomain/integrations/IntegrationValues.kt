package co.belvirex.commondomain.integrations

/**
 * The names that integrations carry in the merchant settings.
 */
enum class IntegrationValues(val value: String) {
    LOYALTY_SMILE_ENTERPRISE("smile-enterprise"),
    LOYALTY_SWELL("swell"),
    LOYALTY_LION("lion"),
    ALGOLIA("algolia"),
    SEARCHSPRING("searchspring"),
    RECHARGE("recharge"),
    SHOPIFY_SUBSCRIPTIONS("shopify-subscriptions"),
    NOSTO("nosto"),
}
