package co.belvirex.commonui.enums

import androidx.fragment.app.DialogFragment
import co.belvirex.app.wishlists.modules.dialogs.WishlistRemoveDialogFragment
import co.belvirex.app.wishlists.modules.dialogs.WishlistSelectorDialogFragment
import co.belvirex.app.wishlists.modules.dialogs.WishlistVariantSelectorDialogFragment

/**
 * Dialogs of feature modules; each read of dialogFragment gives a new dialog.
 */
enum class AddressableDialogs(private val create: () -> DialogFragment) {
    WISHLIST_SELECTOR_VARIANT_DIALOG({ WishlistVariantSelectorDialogFragment() }),
    WISHLIST_SELECTOR_DIALOG({ WishlistSelectorDialogFragment() }),
    WISHLIST_SELECTOR_REMOVE_DIALOG({ WishlistRemoveDialogFragment() });

    val dialogFragment: DialogFragment
        get() = create()
}
