/*
 * Tells Dagger which object to hand out for each app-wide interface, so classes can depend on the
 * interface rather than the concrete type. Most providers return a value named without a
 * constructor call, so every injection gets that same instance. AppSwitchRepository, Gson and the
 * PreferencesHelper and AnalyticsHelper factory calls are evaluated again on each injection. None
 * of the providers has a scope annotation, so Dagger calls the method once per injection point.
 * The one abstract binding maps ViewModelProvider.Factory onto ViewModelFactory.
 */
package co.belvirex.app.di.app

import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.ViewModelFactory
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepositoryInterface
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.tapcartuser.BelvirexUserRepository
import co.belvirex.app.utils.repositories.tapcartuser.BelvirexUserRepositoryInterface
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.app.utils.repositories.themes.AppConfigRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import co.belvirex.app.utils.repositories.wishlist.WishlistRepository
import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.global.BelvirexConfigurationInterface
import co.belvirex.datamodel.helpers.RawIdHelper
import co.belvirex.datamodel.helpers.RawIdHelperInterface
import co.belvirex.utilities.LogInterface
import co.belvirex.utilities.Logger
import com.google.gson.Gson
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface AppModule {

    /**
     * Dagger calls these like static factory methods; with no scope annotation the body runs again
     * each time one of these types is injected.
     */
    companion object {

        @Provides
        fun providesRawIdHelper() : RawIdHelperInterface = RawIdHelper

        @Provides
        fun providesBelvirexConfiguration(): BelvirexConfigurationInterface = BelvirexConfiguration

        @Provides
        fun providesResourceRepository(): ResourceRepositoryInterface = ResourceRepository

        @Provides
        fun providesRetrofitHelper(): RetrofitHelper = RetrofitHelper

        @Provides
        fun providesCartRepository(): CartRepositoryInterface = CartRepository

        /**
         * Unlike its neighbours, this calls a constructor, so every class that injects the
         * app-switch repository gets its own new instance.
         */
        @Provides
        fun providesAppSwitchRepository(): AppSwitchRepositoryInterface = AppSwitchRepository()

        @Provides
        fun providesBelvirexUserRepository(): BelvirexUserRepositoryInterface = BelvirexUserRepository

        @Provides
        fun providesCheckoutRepository(): CheckoutRepositoryInterface = CheckoutRepository

        /**
         * Returns whatever PreferencesHelper.getInstance() returns on each call; this provider
         * adds no caching of its own.
         */
        @Provides
        fun providesPreferencesHelper(): PreferencesHelperInterface = PreferencesHelper.getInstance()

        @Provides
        fun providesAnalyticsHelper(): AnalyticsInterface = AnalyticsHelper.newInstance()

        @Provides
        fun providesAppConfigRepository(): AppConfigRepositoryInterface = AppConfigRepository

        @Provides
        fun providesIntegrationHelper(): IntegrationHelper = IntegrationHelper

        @Provides
        fun providesUserRepository(): UserRepositoryInterface = UserRepository

        @Provides
        fun providesWishListRepository(): WishlistRepositoryInterface = WishlistRepository

        @Provides
        fun providesLogger(): LogInterface = Logger

        /**
         * Creates a new Gson with default settings for each injection point, so any custom type
         * adapters must be registered where they are used.
         */
        @Provides
        fun providesGson(): Gson = Gson()
    }

    /**
     * Whenever ViewModelProvider.Factory is requested, Dagger supplies ViewModelFactory instead,
     * which Dagger must be able to construct.
     */
    @Binds
    fun viewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory
}
