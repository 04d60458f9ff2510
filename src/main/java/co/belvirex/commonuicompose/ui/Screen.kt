package co.belvirex.commonuicompose.ui

import androidx.annotation.DrawableRes

/**
 * A tab of the bottom navigation bar; destination and icon are other names for route and
 * resourceId.
 */
data class Screen(
    val title: String,
    val route: String,
    @DrawableRes val resourceId: Int,
) {
    val destination: String get() = route

    @get:DrawableRes
    val icon: Int get() = resourceId
}
