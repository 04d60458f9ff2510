/*
 * Helpers that open an addressable activity from a fragment and resolve the settings' cart icon.
 */
package co.belvirex.app.utils.extensions

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import co.belvirex.app.models.settings.AppSettings
import co.belvirex.commonui.enums.AddressableActivities
import co.belvirex.commonui.extensions.imageStringToRes

/**
 * requireContext throws if the fragment is not attached.
 */
fun Fragment.startActivity(activity: AddressableActivities) {
    startActivity(activity.getIntentFor(requireContext().packageName))
}

/**
 * The app's own cart icon, when its settings name one that the app has.
 */
@DrawableRes
fun AppSettings.getCartIcon(): Int? = cartIcon?.imageStringToRes()
