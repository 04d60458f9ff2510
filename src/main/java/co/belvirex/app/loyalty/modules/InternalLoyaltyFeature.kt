/*
 * Dagger module for the loyalty feature. It reuses AppModule's bindings, binds the loyalty
 * repository, and adds the two rewards view models to the keyed ViewModel map. The companion turns
 * the app's user, cart and checkout LiveData into Flows. The user and cart flows are shared in a
 * LoyaltyCoroutineScope that runs on Dispatchers.IO. It also picks the single enabled loyalty
 * integration and the data source that matches it. Every provider is unscoped, so each injection
 * builds a fresh flow pipeline and re-reads the integration settings.
 */
package co.belvirex.app.loyalty.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import co.belvirex.app.di.app.AppModule
import co.belvirex.app.di.app.ViewModelKey
import co.belvirex.app.loyalty.modules.myrewards.MyRewardsViewModel
import co.belvirex.app.loyalty.modules.myrewardsdialog.MyRewardsDialogViewModel
import co.belvirex.app.loyalty.utils.datasources.LoyaltyDataSourceInterface
import co.belvirex.app.loyalty.utils.datasources.LoyaltyLionDataSource
import co.belvirex.app.loyalty.utils.datasources.LoyaltySmileDataSource
import co.belvirex.app.loyalty.utils.datasources.LoyaltySwellDataSource
import co.belvirex.app.loyalty.utils.repositories.LoyaltyRepository
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.models.settings.integrations.loyalty.BaseLoyaltyIntegration
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.loyalty.LoyaltyRepositoryInterface
import co.belvirex.app.utils.repositories.tapcartuser.BelvirexUserRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import co.belvirex.app.utils.sealeds.CheckoutLoadingState
import co.belvirex.commondomain.integrations.IntegrationValues
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Including AppModule makes the user, cart, checkout and integration objects available to the
 * providers below.
 */
@Module(
    includes = [
        AppModule::class
    ]
)
interface InternalLoyaltyFeature {

    @Binds
    fun providesLoyaltyRepository(loyaltyRepository: LoyaltyRepository): LoyaltyRepositoryInterface

    /**
     * Adds an entry keyed by the view model's class to the multibound ViewModel map, so the
     * factory can build this view model by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyRewardsViewModel::class)
    fun myRewardsViewModel(viewModel: MyRewardsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyRewardsDialogViewModel::class)
    fun myRewardsDialogViewModel(viewModel: MyRewardsDialogViewModel): ViewModel

    companion object {

        /**
         * This is the CoroutineContext that LoyaltyCoroutineScope's constructor receives, so
         * shared loyalty flows collect their LiveData sources on the IO dispatcher.
         */
        @Provides
        fun ioCoroutineContext(): CoroutineContext = Dispatchers.IO

        @Provides
        fun ioCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

        /**
         * Emits Unit each time the user LiveData holds null. Because asFlow delivers the current
         * value on first collection, a collector that starts while already logged out gets one
         * event right away. A replay of 0 means later subscribers never see past logouts.
         * WhileSubscribed observes the LiveData only while at least one collector is active.
         */
        @Provides
        @Named("loggedOutEvent")
        fun provideLoggedOutEvent(
            userRepositoryInterface: UserRepositoryInterface,
            loyaltyCoroutineScope: LoyaltyCoroutineScope
        ): Flow<Unit> {
            // A missing customer means the user has logged out
            return userRepositoryInterface.userLiveData.asFlow()
                .filter { it == null }
                .map { Unit }
                .shareIn(loyaltyCoroutineScope, SharingStarted.WhileSubscribed(), 0)
        }

        @Provides
        @Named("accountCreatedEvent")
        fun provideAccountCreatedEvent(
            userRepositoryInterface: UserRepositoryInterface,
            loyaltyCoroutineScope: LoyaltyCoroutineScope
        ): Flow<Unit> {
            // Replay 0 makes each account creation a one-off event, missed by anyone not
            // collecting at that moment.
            return userRepositoryInterface.accountCreatedLiveEvent.asFlow()
                .shareIn(loyaltyCoroutineScope, SharingStarted.WhileSubscribed(), 0)
        }

        @Provides
        @Named("isUserIdentified")
        fun provideIsUserIdentified(
            belvirexUserRepository: BelvirexUserRepositoryInterface,
            loyaltyCoroutineScope: LoyaltyCoroutineScope
        ): Flow<Boolean> {
            // A replay of 1 hands new collectors the latest identified state at once, instead of
            // waiting for the next change.
            return belvirexUserRepository.isUserIdentifiedLiveData().asFlow()
                .shareIn(loyaltyCoroutineScope, SharingStarted.WhileSubscribed(), 1)
        }

        @Provides
        fun providesProductsFlow(
            cartRepository: CartRepositoryInterface,
            loyaltyCoroutineScope: LoyaltyCoroutineScope
        ): Flow<List<CartItem>?> {
            // Also replays the last cart list, which may be null, to new collectors.
            return cartRepository.productsLiveData.asFlow()
                .shareIn(loyaltyCoroutineScope, SharingStarted.WhileSubscribed(), 1)
        }

        @Provides
        fun providesCheckoutCompletedEvent(
            checkoutRepositoryInterface: CheckoutRepositoryInterface
        ): Flow<Checkout?> {
            // Not shared, so each collector attaches its own observer to the checkout LiveData.
            return checkoutRepositoryInterface.checkoutCompletedLiveEvent.asFlow()
        }

        @Provides
        fun providesCheckoutStateFlow(
            checkoutRepositoryInterface: CheckoutRepositoryInterface
        ): Flow<CheckoutLoadingState?> {
            return checkoutRepositoryInterface.checkoutLoadingLiveData.asFlow()
        }

        @Provides
        fun providesLoyaltyIntegration(
            integrationHelper: IntegrationHelper
        ): BaseLoyaltyIntegration? {
            // The list order sets the precedence: Smile enterprise, then Swell, then Lion. If
            // several are enabled the first wins, and if none are enabled the result is null. The
            // as? cast drops any integration that is not a BaseLoyaltyIntegration.
            return listOfNotNull(
                integrationHelper.getIntegrationIfEnabled(IntegrationValues.LOYALTY_SMILE_ENTERPRISE) as? BaseLoyaltyIntegration,
                integrationHelper.getIntegrationIfEnabled(IntegrationValues.LOYALTY_SWELL) as? BaseLoyaltyIntegration,
                integrationHelper.getIntegrationIfEnabled(IntegrationValues.LOYALTY_LION) as? BaseLoyaltyIntegration
            ).firstOrNull()
        }

        @Provides
        fun providesLoyaltyDataSource(
            loyaltyIntegration: BaseLoyaltyIntegration?
        ): LoyaltyDataSourceInterface? {
            // Matches on the integration's name. For example, with only Swell enabled, the name
            // equals LOYALTY_SWELL.value and the Swell data source is returned. A null
            // integration, or a name matching none of the three values, yields null.
            return when (loyaltyIntegration?.name) {

                // Loyalty
                IntegrationValues.LOYALTY_SMILE_ENTERPRISE.value -> LoyaltySmileDataSource
                IntegrationValues.LOYALTY_SWELL.value -> LoyaltySwellDataSource
                IntegrationValues.LOYALTY_LION.value -> LoyaltyLionDataSource

                else -> null
            }
        }
    }
}
