/*
 * Opens wishlist screens: the wishlists activity is launched through intents, and selector dialogs
 * are shown with a parameter bundle. The three dialog methods all go through
 * openAddressableDialog. It attaches the arguments, shows the dialog, and then registers a
 * listener for the "success" result key. That listener calls the caller's callback and ignores the
 * result bundle.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener

import co.belvirex.commondomain.pokos.AddToWishlistParameter
import co.belvirex.commondomain.pokos.RemoveFromWishlistParameter
import co.belvirex.commonui.enums.AddressableActivities
import co.belvirex.commonui.enums.AddressableDialogs
import co.belvirex.utilities.Logger

/**
 * Helper for opening wishlist related activities and dialogs.
 */
object WishlistNavigator {

    /**
     * Intent extra key; the value in WISHLIST_NAVIGATION_CREATE_WISHLIST picks the screen the
     * activity starts on.
     */
    const val WISHLIST_NAVIGATION_START_DESTINATION = "wishlist_start_destination"
    const val WISHLIST_NAVIGATION_CREATE_WISHLIST = "create_wishlist"

    /** Launches the full wishlist manager activity. */
    fun openWishlistActivity(
        context: Context,
    ) {
        // No start-destination extra is added, so the activity opens on its default screen.
        val intent = AddressableActivities.WISHLISTS_ACTIVITY.getIntentFor(context.packageName)
        context.startActivity(intent)
    }

    /** Opens the activity directly on the "create wishlist" screen. */
    fun openCreateWishlistActivity(
        context: Context,
    ) {
        val intent = AddressableActivities.WISHLISTS_ACTIVITY.getIntentFor(context.packageName)
        intent.putExtra(
            WISHLIST_NAVIGATION_START_DESTINATION,
            WISHLIST_NAVIGATION_CREATE_WISHLIST
        )
        context.startActivity(intent)
    }

    /** Shows the dialog responsible for selecting wishlist variants. */
    fun openAddToWishlistVariantDialog(
        fragmentManager: FragmentManager,
        addToWishlistParameter: AddToWishlistParameter,
        successListener: () -> Unit
    ) {
        // Uses the same "add_to_wishlist_source" key as openAddToWishlistDialog, so both selector
        // dialogs read their parameter from one key.
        openAddressableDialog(
            addressableDialogs = AddressableDialogs.WISHLIST_SELECTOR_VARIANT_DIALOG,
            fragmentManager = fragmentManager,
            arguments = bundleOf("add_to_wishlist_source" to addToWishlistParameter),
            successListener = successListener
        )
    }

    /** Launches the wishlist selector dialog. */
    fun openAddToWishlistDialog(
        fragmentManager: FragmentManager,
        addToWishlistParameter: AddToWishlistParameter,
        successListener: () -> Unit
    ) {
        openAddressableDialog(
            addressableDialogs = AddressableDialogs.WISHLIST_SELECTOR_DIALOG,
            fragmentManager = fragmentManager,
            arguments = bundleOf("add_to_wishlist_source" to addToWishlistParameter),
            successListener = successListener
        )
    }

    /** Opens the remove-from-wishlist dialog. */
    fun openRemoveFromWishlistDialog(
        fragmentManager: FragmentManager,
        removeFromWishlistParameter: RemoveFromWishlistParameter,
        successListener: () -> Unit
    ) {
        // The remove dialog uses its own "remove_from_wishlist_source" key with a
        // RemoveFromWishlistParameter.
        openAddressableDialog(
            addressableDialogs = AddressableDialogs.WISHLIST_SELECTOR_REMOVE_DIALOG,
            fragmentManager = fragmentManager,
            arguments = bundleOf("remove_from_wishlist_source" to removeFromWishlistParameter),
            successListener = successListener
        )
    }

    private fun openAddressableDialog(
        addressableDialogs: AddressableDialogs,
        fragmentManager: FragmentManager,
        arguments: Bundle,
        successListener: () -> Unit
    ){
        val dialogFragment = addressableDialogs.dialogFragment
        // Arguments are attached before show, since a fragment's arguments are expected to be
        // fixed before it is added.
        dialogFragment.arguments = arguments
        // The TAG extension is reached inside Logger's scope, and its value becomes the fragment
        // tag.
        dialogFragment.show(fragmentManager, with(Logger) { dialogFragment.TAG })
        // The dialog is the listener's lifecycle owner, so the callback fires only for a "success"
        // result sent while the dialog is alive; the result bundle is discarded.
        dialogFragment.setFragmentResultListener("success") { _, _ -> successListener() }
    }

     /**
      * Takes the same steps as openAddressableDialog, but builds the bundle itself from an
      * AddToWishlistParameter under the add key.
      */
     private fun openRemoveFromAddressableDialog(
        addressableDialogs: AddressableDialogs,
        fragmentManager: FragmentManager,
        addToWishlistParameter: AddToWishlistParameter,
        successListener: () -> Unit
    ){
        val dialogFragment = addressableDialogs.dialogFragment
        dialogFragment.arguments = bundleOf("add_to_wishlist_source" to addToWishlistParameter)
        dialogFragment.show(fragmentManager, with(Logger) { dialogFragment.TAG })
        dialogFragment.setFragmentResultListener("success") { _, _ -> successListener() }
    }
}
