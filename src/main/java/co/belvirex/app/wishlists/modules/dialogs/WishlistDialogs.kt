/*
 * Builds wishlist dialogs on one AlertDialog whose single ListView is refilled step by step. Each
 * subclass picks the first list, a pick may swap in the next list, and the final pick changes
 * WishlistRepository and reports back through the parent fragment manager.
 */
package co.belvirex.app.wishlists.modules.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.belvirex.app.R
import co.belvirex.app.utils.repositories.wishlist.WishlistRepository
import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface
import co.belvirex.commondomain.pokos.AddToWishlistParameter
import co.belvirex.commondomain.pokos.RemoveFromWishlistParameter

/**
 * A dialog that offers lists to pick from, one after another, and posts the fragment result
 * "success" once its change is made. Dismissing it posts nothing.
 */
abstract class WishlistListDialogFragment : DialogFragment() {

    protected val wishlistRepository: WishlistRepositoryInterface = WishlistRepository

    private lateinit var listView: ListView

    /**
     * Called once while the dialog is created, before it is shown, to fill the first list.
     */
    protected abstract fun AlertDialog.showFirstList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Created before the dialog, so showFirstList can fill it and later lists can replace its
        // contents.
        listView = ListView(requireContext())
        return AlertDialog.Builder(requireContext())
            .setView(listView)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .apply { showFirstList() }
    }

    protected fun AlertDialog.showList(@StringRes title: Int, items: List<String>, onPick: (Int) -> Unit) {
        setTitle(title)
        // The adapter and the click listener are replaced in place, so a later showList swaps the
        // list inside the same dialog.
        this@WishlistListDialogFragment.listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        this@WishlistListDialogFragment.listView.setOnItemClickListener { _, _, position, _ -> onPick(position) }
    }

    protected fun postSuccess() {
        // The result goes to the parent fragment manager under "success" with an empty bundle, so
        // listeners learn only that a change was made.
        parentFragmentManager.setFragmentResult(SUCCESS_RESULT, Bundle())
        dismiss()
    }

    private companion object {
        const val SUCCESS_RESULT = "success"
    }
}

/**
 * Adds the product of "add_to_wishlist_source" to the wishlist picked.
 */
open class WishlistSelectorDialogFragment : WishlistListDialogFragment() {

    /**
     * Read from the arguments on every access; requireArguments throws when none were set.
     */
    @Suppress("DEPRECATION")
    protected val parameter: AddToWishlistParameter
        get() = requireArguments().getSerializable(ADD_TO_WISHLIST_KEY) as AddToWishlistParameter

    override fun AlertDialog.showFirstList() = showWishlists(parameter.variantId)

    protected fun AlertDialog.showWishlists(variantId: String?) {
        val wishlists = wishlistRepository.getWishlists()
        showList(R.string.wishlist_select, wishlists.map { it.name }) { position ->
            wishlistRepository.addToWishlist(wishlists[position].name, parameter.productId, variantId)
            postSuccess()
        }
    }

    companion object {
        const val ADD_TO_WISHLIST_KEY = "add_to_wishlist_source"
    }
}

/**
 * Lets the variant be picked first, unless the parameter already names one.
 */
class WishlistVariantSelectorDialogFragment : WishlistSelectorDialogFragment() {

    override fun AlertDialog.showFirstList() {
        val variantIds = parameter.variantIds
        // Example: variantIds [v1, v2] and no variantId show the variants first; picking v2 then
        // lists the wishlists, and the product is added with v2.
        if (parameter.variantId != null || variantIds.isEmpty()) {
            showWishlists(parameter.variantId)
        } else {
            showList(R.string.wishlist_select_variant, variantIds) { position -> showWishlists(variantIds[position]) }
        }
    }
}

/**
 * Removes the product of "remove_from_wishlist_source" from the wishlist picked, among those that
 * hold it.
 */
class WishlistRemoveDialogFragment : WishlistListDialogFragment() {

    override fun AlertDialog.showFirstList() {
        @Suppress("DEPRECATION")
        val productId = (requireArguments().getSerializable(REMOVE_FROM_WISHLIST_KEY) as RemoveFromWishlistParameter).productId
        // Only wishlists that hold the product are offered, so a picked position indexes this
        // filtered list.
        val wishlists = wishlistRepository.getWishlists().filter { wishlist -> wishlist.items.any { it.productId == productId } }
        // When no wishlist holds the product, the list is empty and only cancel remains.
        val title = if (wishlists.isEmpty()) R.string.wishlist_not_in_any else R.string.wishlist_remove_from
        showList(title, wishlists.map { it.name }) { position ->
            wishlistRepository.removeFromWishlist(wishlists[position].name, productId)
            postSuccess()
        }
    }

    companion object {
        const val REMOVE_FROM_WISHLIST_KEY = "remove_from_wishlist_source"
    }
}
