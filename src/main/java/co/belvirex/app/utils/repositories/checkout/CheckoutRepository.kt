/*
 * Exposes the session's completed checkout and its loading state as read-only LiveData. Neither
 * holds a value at first, so observers are not called until one is set.
 */
package co.belvirex.app.utils.repositories.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.utils.sealeds.CheckoutLoadingState

interface CheckoutRepositoryInterface {
    val checkoutCompletedLiveEvent: LiveData<Checkout?>
    val checkoutLoadingLiveData: LiveData<CheckoutLoadingState?>
}

/**
 * The checkout of this session. The checkout screens, which drive it, live in the checkout module.
 */
object CheckoutRepository : CheckoutRepositoryInterface {
    override val checkoutCompletedLiveEvent: LiveData<Checkout?> = MutableLiveData()
    override val checkoutLoadingLiveData: LiveData<CheckoutLoadingState?> = MutableLiveData()
}
