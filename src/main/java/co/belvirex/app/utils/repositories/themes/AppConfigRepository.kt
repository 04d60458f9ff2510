/*
 * Builds the home screen's UI state (theme components, title bar and bottom navigation) and
 * publishes it through LiveData. With the QA bottom-nav flag off, initializeApp publishes default
 * components with no title bar or bottom nav. With it on, it fetches the app config for the given
 * app id from the factory's data source and converts it through the extension converters. If the
 * fetch returns null, it publishes defaults plus a hard-coded five-tab bar. The converters fall
 * back to defaults for each missing or unparsable field and drop navigation entries whose route or
 * icon cannot be resolved.
 */
package co.belvirex.app.utils.repositories.themes

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commondomain.appconfig.AppConfigResponse
import co.belvirex.commondomain.appconfig.Image
import co.belvirex.commondomain.appconfig.ImageType
import co.belvirex.commondomain.appconfig.NavItem
import co.belvirex.commondomain.appconfig.NavItemType
import co.belvirex.commondomain.appconfig.NavType
import co.belvirex.commondomain.appconfig.Navigation
import co.belvirex.commondomain.appconfig.NavigationItem
import co.belvirex.commondomain.appconfig.NavigationStyle
import co.belvirex.commondomain.appconfig.TitleBar
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import co.belvirex.commondomain.pokos.themes.NavItemConfig
import co.belvirex.commonui.extensions.imageStringToRes
import co.belvirex.commonuicompose.state.BottomNavBarUIState
import co.belvirex.commonuicompose.state.HomeUIState
import co.belvirex.commonuicompose.state.TitleBarUIState
import co.belvirex.commonuicompose.theme.BottomNavBarComponent
import co.belvirex.commonuicompose.theme.BelvirexComponents
import co.belvirex.commonuicompose.ui.Screen
import co.belvirex.utilities.extensions.kotlin.orTrue

import javax.inject.Singleton

@Singleton
object AppConfigRepository : AppConfigRepositoryInterface {

    // UI objects

    private val mutableHomeUIStateLiveData = MutableLiveData<HomeUIState?>(null)
    /**
     * Read-only view of the mutable holder; it starts as null until initializeApp posts a state.
     */
    override val homeUIStateLiveData: LiveData<HomeUIState?> = mutableHomeUIStateLiveData

    // Init functions

    override suspend fun initializeApp(appId: String) {
        if (isQaBottomNavEnabled.not()) {
            // postValue lets this suspend function publish from any dispatcher; observers receive
            // only the latest posted value.
            mutableHomeUIStateLiveData.postValue(HomeUIState(BelvirexComponents(), null, null))

            return
        }

        val dataSource = AppConfigDataSourceFactory.getDataSource()
        // A non-null response is converted as is, so a config without navigation yields no bottom
        // bar. The hard-coded bar is used only when the whole response is null.
        val fetchedState = dataSource.fetchAppConfig(appId)?.run {
            toHomeUIState()
        } ?: HomeUIState(
            BelvirexComponents(),
            null,
            getDefaultBottomNav()
        )

        mutableHomeUIStateLiveData.postValue(fetchedState)
    }

    // Converters

    private fun AppConfigResponse.toHomeUIState(): HomeUIState {
        return HomeUIState(
            toThemeComponents(),
            titleBar?.run { toTitleBarUIState() },
            navigation?.run { toBottomNavigationBarState() }
        )
    }

    private fun AppConfigResponse.toThemeComponents(): BelvirexComponents {
        val bottomNav =
            navigation?.styles?.run { toBottomNavBarComponent() } ?: BelvirexComponents().bottomNav
        return BelvirexComponents(bottomNav)
    }

    private fun TitleBar.toTitleBarUIState(): TitleBarUIState {
        // The center is kept only if it converts to a title-bar-center item; any other type
        // becomes null. Start and end use just the first entry of their lists.
        val center = data?.center?.run { toNavItemConfig() } as? NavItemConfig.NavItemTitleBarCenter
        val start = data?.start?.firstOrNull()?.run { toNavItemConfig() }
        val end = data?.end?.firstOrNull()?.run { toNavItemConfig() }

        return TitleBarUIState(
            start = start,
            center = center,
            end = end
        )
    }

    private fun Navigation.toBottomNavigationBarState(): BottomNavBarUIState? {
        // Any navigation type other than a tab bar gives no bottom bar.
        if (type != NavType.TABBAR) return null
        // A missing showTabTitles counts as true. Items that fail to convert are dropped, so the
        // screen list can end up empty. A bar is still built from an empty list; only a missing
        // items list gives null.
        val screens = data?.items?.mapNotNull { it.toScreen(data?.showTabTitles.orTrue()) }

        return when {
            screens != null -> BottomNavBarUIState(screens)
            else -> null
        }
    }

    private fun NavigationStyle.toBottomNavBarComponent(): BottomNavBarComponent {
        val defaultBottomNavBarComponent = BottomNavBarComponent()

        return BottomNavBarComponent(
            tabActiveColor = tabSelectedColor?.run {
                // Each color falls back separately: an unparsable string for one color only resets
                // that color to its default.
                getAsColor()?.let { Color(it) }
            } ?: defaultBottomNavBarComponent.tabActiveColor,
            tabDefaultColor = tabUnselectedColor?.run {
                getAsColor()?.let { Color(it) }
            } ?: defaultBottomNavBarComponent.tabDefaultColor,
            tabBarBackgroundColor = tabBarBackgroundColor?.run {
                getAsColor()?.let { Color(it) }
            } ?: defaultBottomNavBarComponent.tabBarBackgroundColor,
        )
    }

    private fun NavigationItem.toScreen(showTitle: Boolean): Screen? {
        // An item is skipped unless both a route and an internal image resolve. A destination of
        // "/cart" with an unknown image yields null.
        val route = destination?.toRoute() ?: return null
        val drawable = image.toResourceId() ?: return null
        val title = when {
            // A missing title becomes an empty string, the same as when titles are hidden.
            showTitle -> this.title ?: ""
            else -> ""
        }

        return Screen(
            title = title,
            route = route,
            resourceId = drawable
        )
    }

    /**
     * Only internal destinations become routes; any other type, or a missing url, gives null.
     */
    fun Destination.toRoute() = when (type) {
        Type.INTERNAL -> url?.toNavRoute()
        else -> null
    }

    private fun Image?.toResourceId(): Int? {
        return when {
            // Only internal images are mapped to drawable resources; the lookup may still return
            // null for an unknown name.
            this != null && type == ImageType.INTERNAL -> url.imageStringToRes()
            else -> null
        }
    }

    /**
     * Strips every leading slash, so "//wishlist" maps to "wishlists". The match is exact and
     * case-sensitive: "cart/" or "Cart" gives null. Both "wishlist" and "wishlists" go to the same
     * route.
     */
    fun String.toNavRoute() = when (this.trimStart('/')) {
        "home" -> "home"
        "collections" -> "collections"
        "account" -> "account"
        "cart" -> "cart"
        "search" -> "search"
        "wishlist" -> "wishlists"
        "notifications" -> "notifications"
        "wishlists" -> "wishlists"
        else -> null
    }

    private fun NavItem.toNavItemConfig(): NavItemConfig? {
        // A missing type makes the whole function return null before any branch is tried.
        return when (type ?: return null) {
            NavItemType.NAV_ITEM_ICON -> {
                NavItemConfig.NavItemIcon(
                    text = title,
                    resourceId = image.toResourceId(),
                    destination = destination
                )
            }
            NavItemType.NAV_ITEM_TEXT -> NavItemConfig.NavItemText(text = title)
            // A single shared instance, carrying no title, image or destination.
            NavItemType.NAV_ITEM_COUNTRY_PICKER -> NavItemConfig.NavItemCountryPicker
            NavItemType.NAV_ITEM_CART -> {
                NavItemConfig.NavItemCart(
                    text = title,
                    resourceId = image.toResourceId()
                )
            }
            // Keeps the raw image description rather than a resource id, unlike the icon and cart
            // items.
            NavItemType.NAV_ITEM_TITLE_BAR_CENTER -> {
                NavItemConfig.NavItemTitleBarCenter(
                    image = image
                )
            }
        }
    }

    // Default bottom navigation, used only when the QA bottom nav flag is on

    private fun getDefaultBottomNav(): BottomNavBarUIState? {
        // With the flag off there is no fallback bar at all.
        if (!isQaBottomNavEnabled) return null

        // Fixed tab order: Home, Collections, Cart, Account, Search. Each icon name must resolve
        // to a resource, since the non-null assertion throws otherwise.
        val screens = arrayOf(
            Screen(
                title = "Home",
                route = "home",
                resourceId = "menu-icon-bookmark".imageStringToRes()!!,
            ),
            Screen(
                title = "Collections",
                route = "collections",
                resourceId = "menu-icon-browse".imageStringToRes()!!,
            ),
            Screen(
                title = "Cart",
                route = "cart",
                resourceId = "menu-icon-handcart".imageStringToRes()!!,
            ),
            Screen(
                title = "Account",
                route = "account",
                resourceId = "menu-icon-account".imageStringToRes()!!,
            ),
            Screen(
                title = "Search",
                route = "search",
                resourceId = "menu-icon-search".imageStringToRes()!!,
            ),
        )

        return BottomNavBarUIState(screens.toList())
    }

    /**
     * Queried on every access rather than cached, so the flag's current value applies each time it
     * is read.
     */
    private val isQaBottomNavEnabled: Boolean
        get() = FeatureFlagRepository.isBottomNavEnabled()
}
