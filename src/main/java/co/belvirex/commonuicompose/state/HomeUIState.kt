package co.belvirex.commonuicompose.state

import co.belvirex.commondomain.pokos.themes.NavItemConfig
import co.belvirex.commonuicompose.theme.BelvirexComponents
import co.belvirex.commonuicompose.ui.Screen

/**
 * What the home screen shows around its content. The app navigates by its bottom tabs when it has
 * a tab bar.
 */
data class HomeUIState(
    val components: BelvirexComponents,
    val titleBarUIState: TitleBarUIState?,
    val bottomNavBarUIState: BottomNavBarUIState?,
) {
    val navigateByBottomTab: Boolean?
        get() = bottomNavBarUIState != null
}

data class TitleBarUIState(
    val start: NavItemConfig?,
    val center: NavItemConfig.NavItemTitleBarCenter?,
    val end: NavItemConfig?,
)

data class BottomNavBarUIState(val screens: List<Screen>)
