/*
 * Holds the session cart as LiveData and derives the number of units in it.
 */
package co.belvirex.app.utils.repositories.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import co.belvirex.app.models.cart.CartItem

interface CartRepositoryInterface {
    val productsLiveData: LiveData<List<CartItem>?>
    val productsCountLiveData: LiveData<Int>
}

/**
 * The cart of this session. The cart screen, which fills it, lives in the checkout module.
 */
object CartRepository : CartRepositoryInterface {

    private val mutableProductsLiveData = MutableLiveData<List<CartItem>?>(emptyList())
    override val productsLiveData: LiveData<List<CartItem>?> = mutableProductsLiveData

    /**
     * Sums quantities rather than counting lines: items with quantities 2 and 3 give 5, and a null
     * or empty list gives 0.
     */
    override val productsCountLiveData: LiveData<Int> =
        productsLiveData.map { items -> items.orEmpty().sumOf { it.quantity } }
}
