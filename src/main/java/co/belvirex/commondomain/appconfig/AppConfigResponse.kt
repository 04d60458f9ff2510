package co.belvirex.commondomain.appconfig

import co.belvirex.commondomain.models.Destination

/**
 * The app config that the backend serves for an app id: its title bar and its navigation.
 */
data class AppConfigResponse(
    val titleBar: TitleBar? = null,
    val navigation: Navigation? = null,
)

data class TitleBar(val data: TitleBarData? = null)

data class TitleBarData(
    val start: List<NavItem>? = null,
    val center: NavItem? = null,
    val end: List<NavItem>? = null,
)

data class NavItem(
    val type: NavItemType? = null,
    val title: String? = null,
    val image: Image? = null,
    val destination: Destination? = null,
)

enum class NavItemType {
    NAV_ITEM_ICON,
    NAV_ITEM_TEXT,
    NAV_ITEM_COUNTRY_PICKER,
    NAV_ITEM_CART,
    NAV_ITEM_TITLE_BAR_CENTER,
}

data class Navigation(
    val type: NavType? = null,
    val data: NavigationData? = null,
    val styles: NavigationStyle? = null,
)

enum class NavType {
    TABBAR,
    DRAWER,
}

data class NavigationData(
    val items: List<NavigationItem>? = null,
    val showTabTitles: Boolean? = null,
)

data class NavigationItem(
    val title: String? = null,
    val image: Image? = null,
    val destination: Destination? = null,
)

data class NavigationStyle(
    val tabSelectedColor: String? = null,
    val tabUnselectedColor: String? = null,
    val tabBarBackgroundColor: String? = null,
)

data class Image(
    val type: ImageType? = null,
    val url: String = "",
)

enum class ImageType {
    INTERNAL,
    EXTERNAL,
}
