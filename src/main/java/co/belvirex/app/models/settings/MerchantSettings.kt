/*
 * Model of the merchant settings in which every field is nullable with a null default. The
 * integrations stay raw JsonObjects, which IntegrationHelper turns into typed classes by their
 * name field.
 */
package co.belvirex.app.models.settings

import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.search.modules.search.viewobjects.SearchTabs
import com.google.gson.JsonObject

/**
 * The merchant settings that the backend serves for an app id.
 */
data class MerchantSettings(
    val theme: ThemeSettings? = null,
    val app: AppSettings? = null,
    val featureFlags: FeatureFlags? = null,
    val multiPageSearch: SearchTabs? = null,
    val accountMenuOptions: List<AccountMenuOption>? = null,
    val subscriptionsPortalUrl: String? = null,
    val giftCardProductId: String? = null,
    val integrations: List<JsonObject>? = null,
)

data class ThemeSettings(
    val merchantThemeIcon: String? = null,
    val merchantThemeAccent: String? = null,
)

data class AppSettings(val cartIcon: String? = null)

/**
 * Each flag is a nullable Boolean, so an absent flag stays null and callers choose their own
 * default.
 */
data class FeatureFlags(
    val bottomNav: Boolean? = null,
    val barcodeScanner: Boolean? = null,
    val photoSearch: Boolean? = null,
    val productsListSearch: Boolean? = null,
)
