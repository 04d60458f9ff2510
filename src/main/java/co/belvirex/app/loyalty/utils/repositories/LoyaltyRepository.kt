/*
 * Serves the signed-in customer's loyalty info from the configured integration and data source,
 * either of which the graph may supply as null. isEnabled needs both to be present.
 * fetchLoyaltyInfo finds the customer's e-mail, asks the data source on ioDispatcher, and turns
 * any exception from that request into a logged null. Of the constructor arguments, only the
 * integration, data source, user repository, dispatcher and logger are kept as properties.
 */
package co.belvirex.app.loyalty.utils.repositories

import co.belvirex.app.loyalty.models.LoyaltyInfo
import co.belvirex.app.loyalty.utils.datasources.LoyaltyDataSourceInterface
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.settings.integrations.loyalty.BaseLoyaltyIntegration
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.loyalty.LoyaltyRepositoryInterface
import co.belvirex.app.utils.repositories.tapcartuser.BelvirexUserRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import co.belvirex.app.utils.sealeds.CheckoutLoadingState
import co.belvirex.utilities.LogInterface
import com.google.gson.Gson
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The signed-in customer's loyalty points and rewards, from the enabled provider. The cart,
 * checkout and user events are handed in by the graph for the loyalty screens of the feature.
 */
class LoyaltyRepository @Inject constructor(
    cartRepository: CartRepositoryInterface,
    checkoutRepository: CheckoutRepositoryInterface,
    private val loyaltyIntegration: BaseLoyaltyIntegration?,
    private val dataSource: LoyaltyDataSourceInterface?,
    gsonLazy: Lazy<Gson>,
    belvirexUserRepo: BelvirexUserRepositoryInterface,
    private val userRepo: UserRepositoryInterface,
    preferencesHelper: PreferencesHelperInterface,
    private val ioDispatcher: CoroutineDispatcher,
    @Named("accountCreatedEvent") accountCreatedEvent: Flow<Unit>,
    @Named("loggedOutEvent") loggedOutEvent: Flow<Unit>,
    @Named("isUserIdentified") isUserIdentified: Flow<Boolean>,
    products: Flow<List<CartItem>?>,
    checkoutState: Flow<CheckoutLoadingState?>,
    checkoutCompletedEvent: Flow<Checkout?>,
    private val logger: LogInterface,
) : LoyaltyRepositoryInterface {

    /**
     * An integration without a data source still reads as disabled.
     */
    override val isEnabled: Boolean
        get() = loyaltyIntegration != null && dataSource != null

    /**
     * Null when no provider is enabled, nobody is signed in or the provider's answer fails.
     */
    override suspend fun fetchLoyaltyInfo(): LoyaltyInfo? {
        val integration = loyaltyIntegration ?: return null
        // The user held in userLiveData is used first, and fetchUser is awaited only when it has
        // no value; that call runs on the caller's dispatcher. A null user or a null e-mail gives
        // null. An exception from fetchUser is outside the try below, so it reaches the caller.
        val email = (userRepo.userLiveData.value ?: userRepo.fetchUser())?.email ?: return null
        return try {
            // Only the provider request moves to ioDispatcher, and a null dataSource gives null
            // here.
            withContext(ioDispatcher) { dataSource?.fetchLoyaltyInfo(integration, email) }
        } catch (exception: Exception) {
            logger.logError("LoyaltyRepository", "Failed to fetch loyalty info", exception)
            null
        }
    }
}
