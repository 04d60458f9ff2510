package co.belvirex.commondomain.pokos.themes

import androidx.annotation.DrawableRes
import co.belvirex.commondomain.appconfig.Image
import co.belvirex.commondomain.models.Destination

/**
 * A title bar item, as the app shows it.
 */
sealed class NavItemConfig {
    data class NavItemIcon(
        val text: String?,
        @DrawableRes val resourceId: Int?,
        val destination: Destination?,
    ) : NavItemConfig()

    data class NavItemText(val text: String?) : NavItemConfig()

    object NavItemCountryPicker : NavItemConfig()

    data class NavItemCart(
        val text: String?,
        @DrawableRes val resourceId: Int?,
    ) : NavItemConfig() {
        @get:DrawableRes
        val icon: Int? get() = resourceId
    }

    data class NavItemTitleBarCenter(val image: Image?) : NavItemConfig()
}
