package co.belvirex.commonui.enums

import android.content.Intent

/**
 * Screens that are reached by class name, in this app or in its feature modules.
 */
enum class AddressableActivities(private val className: String) {
    GENERIC_ACTIVITY("co.belvirex.app.modules.generic.GenericActivity"),
    PRODUCT_DETAILS_ACTIVITY("co.belvirex.app.productdetails.modules.ProductDetailsActivity"),
    CART_ACTIVITY("co.belvirex.app.checkout.modules.cart.CartActivity"),
    WEB_VIEW_ACTIVITY("co.belvirex.app.modules.webview.WebViewActivity"),
    MY_ORDERS_ACTIVITY("co.belvirex.app.order.modules.myorders.MyOrdersActivity"),
    REFERRAL_ACTIVITY("co.belvirex.app.referral.modules.ReferralActivity"),
    SUBSCRIPTIONS_ACTIVITY("co.belvirex.app.subscriptions.modules.SubscriptionsActivity"),
    MY_LOYALTY_REWARDS_ACTIVITY("co.belvirex.app.loyalty.modules.myrewards.MyRewardsActivity"),
    WISHLISTS_ACTIVITY("co.belvirex.app.wishlists.modules.WishlistsActivity");

    fun getIntentFor(packageName: String): Intent = Intent().setClassName(packageName, className)
}
