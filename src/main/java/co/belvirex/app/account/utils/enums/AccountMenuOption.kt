/*
 * Each option carries the string resource for its menu title, which AccountMenuAdapter shows as
 * the row text; MyAccountViewModel maps each option to its action.
 */
package co.belvirex.app.account.utils.enums

import androidx.annotation.StringRes
import co.belvirex.app.R

/**
 * The options that the account menu can list; the merchant settings choose which.
 */
enum class AccountMenuOption(@StringRes val titleRes: Int) {
    MY_ORDERS(R.string.account_menu_my_orders),
    MY_WISHLISTS(R.string.account_menu_my_wishlists),
    CONTACT_SHARING(R.string.account_menu_contact_sharing),
    MY_SUBSCRIPTIONS(R.string.account_menu_my_subscriptions),
    MY_LOYALTY_REWARDS(R.string.account_menu_my_loyalty_rewards),
    GIFT_CARD(R.string.account_menu_gift_card),
}
