/*
 * Builds LoyaltyRepository instances for Dagger from sixteen providers, one per repository
 * constructor argument. The constructor and create only store the providers, and nothing is
 * resolved until get runs. get pulls a current value from each provider, wraps the Gson provider
 * in a Lazy, and hands everything to newInstance, which calls the repository constructor. Argument
 * order is the only link between each provider and the parameter it fills, and that order is the
 * same in the constructor, create, get and newInstance.
 */
package co.belvirex.app.loyalty.utils.repositories;

import co.belvirex.app.loyalty.utils.datasources.LoyaltyDataSourceInterface;
import co.belvirex.app.models.cart.CartItem;
import co.belvirex.app.models.checkout.Checkout;
import co.belvirex.app.models.settings.integrations.loyalty.BaseLoyaltyIntegration;
import co.belvirex.app.utils.helpers.PreferencesHelperInterface;
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;
import co.belvirex.app.utils.repositories.tapcartuser.BelvirexUserRepositoryInterface;
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface;
import co.belvirex.app.utils.sealeds.CheckoutLoadingState;
import co.belvirex.utilities.LogInterface;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoyaltyRepository_Factory implements Factory<LoyaltyRepository> {
  // Each field holds a provider rather than a value. The factory can therefore be built before any
  // dependency exists, and every get call sees whatever its provider returns at that moment.
  private final Provider<CartRepositoryInterface> cartRepositoryProvider;

  private final Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider;

  private final Provider<BaseLoyaltyIntegration> loyaltyIntegrationProvider;

  private final Provider<LoyaltyDataSourceInterface> dataSourceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BelvirexUserRepositoryInterface> belvirexUserRepoProvider;

  private final Provider<UserRepositoryInterface> userRepoProvider;

  private final Provider<PreferencesHelperInterface> preferencesHelperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Shares its type, Flow<Unit>, with loggedOutEventProvider, so the compiler cannot catch the two
  // being swapped. Only their position in each argument list keeps the account-created and
  // logged-out streams apart.
  private final Provider<Flow<Unit>> accountCreatedEventProvider;

  private final Provider<Flow<Unit>> loggedOutEventProvider;

  // Like the other Flow providers, only the flow object it returns is passed on; nothing in this
  // factory collects it.
  private final Provider<Flow<Boolean>> isUserIdentifiedProvider;

  private final Provider<Flow<List<CartItem>>> productsProvider;

  private final Provider<Flow<CheckoutLoadingState>> checkoutStateProvider;

  private final Provider<Flow<Checkout>> checkoutCompletedEventProvider;

  private final Provider<LogInterface> loggerProvider;

  // Stores the providers without calling any of them, so building the factory has no side effects
  // and cannot fail on a dependency that is not ready yet.
  public LoyaltyRepository_Factory(Provider<CartRepositoryInterface> cartRepositoryProvider,
      Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider,
      Provider<BaseLoyaltyIntegration> loyaltyIntegrationProvider,
      Provider<LoyaltyDataSourceInterface> dataSourceProvider, Provider<Gson> gsonProvider,
      Provider<BelvirexUserRepositoryInterface> belvirexUserRepoProvider,
      Provider<UserRepositoryInterface> userRepoProvider,
      Provider<PreferencesHelperInterface> preferencesHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Flow<Unit>> accountCreatedEventProvider,
      Provider<Flow<Unit>> loggedOutEventProvider,
      Provider<Flow<Boolean>> isUserIdentifiedProvider,
      Provider<Flow<List<CartItem>>> productsProvider,
      Provider<Flow<CheckoutLoadingState>> checkoutStateProvider,
      Provider<Flow<Checkout>> checkoutCompletedEventProvider,
      Provider<LogInterface> loggerProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.loyaltyIntegrationProvider = loyaltyIntegrationProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.gsonProvider = gsonProvider;
    this.belvirexUserRepoProvider = belvirexUserRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.accountCreatedEventProvider = accountCreatedEventProvider;
    this.loggedOutEventProvider = loggedOutEventProvider;
    this.isUserIdentifiedProvider = isUserIdentifiedProvider;
    this.productsProvider = productsProvider;
    this.checkoutStateProvider = checkoutStateProvider;
    this.checkoutCompletedEventProvider = checkoutCompletedEventProvider;
    this.loggerProvider = loggerProvider;
  }

  // Each call builds a new LoyaltyRepository. Every provider is asked again on each call, so
  // whether dependencies are shared between repositories depends on those providers.
  @Override
  public LoyaltyRepository get() {
    // Gson is the one dependency not fetched up front: DoubleCheck.lazy wraps its provider so a
    // Gson is obtained on the first Lazy.get and reused after that, and a fresh Lazy is made on
    // each call here. The other arguments are resolved left to right before the constructor runs,
    // so a provider that throws stops construction.
    return newInstance(cartRepositoryProvider.get(), checkoutRepositoryProvider.get(), loyaltyIntegrationProvider.get(), dataSourceProvider.get(), DoubleCheck.lazy(gsonProvider), belvirexUserRepoProvider.get(), userRepoProvider.get(), preferencesHelperProvider.get(), ioDispatcherProvider.get(), accountCreatedEventProvider.get(), loggedOutEventProvider.get(), isUserIdentifiedProvider.get(), productsProvider.get(), checkoutStateProvider.get(), checkoutCompletedEventProvider.get(), loggerProvider.get());
  }

  // Static entry point used in place of the constructor; it takes the same sixteen providers in
  // the same order and returns a new factory on each call.
  public static LoyaltyRepository_Factory create(
      Provider<CartRepositoryInterface> cartRepositoryProvider,
      Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider,
      Provider<BaseLoyaltyIntegration> loyaltyIntegrationProvider,
      Provider<LoyaltyDataSourceInterface> dataSourceProvider, Provider<Gson> gsonProvider,
      Provider<BelvirexUserRepositoryInterface> belvirexUserRepoProvider,
      Provider<UserRepositoryInterface> userRepoProvider,
      Provider<PreferencesHelperInterface> preferencesHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Flow<Unit>> accountCreatedEventProvider,
      Provider<Flow<Unit>> loggedOutEventProvider,
      Provider<Flow<Boolean>> isUserIdentifiedProvider,
      Provider<Flow<List<CartItem>>> productsProvider,
      Provider<Flow<CheckoutLoadingState>> checkoutStateProvider,
      Provider<Flow<Checkout>> checkoutCompletedEventProvider,
      Provider<LogInterface> loggerProvider) {
    return new LoyaltyRepository_Factory(cartRepositoryProvider, checkoutRepositoryProvider, loyaltyIntegrationProvider, dataSourceProvider, gsonProvider, belvirexUserRepoProvider, userRepoProvider, preferencesHelperProvider, ioDispatcherProvider, accountCreatedEventProvider, loggedOutEventProvider, isUserIdentifiedProvider, productsProvider, checkoutStateProvider, checkoutCompletedEventProvider, loggerProvider);
  }

  // Builds the repository from ready values, for callers that already hold the dependencies. The
  // Gson argument must be supplied as a Lazy, not as a Gson.
  public static LoyaltyRepository newInstance(CartRepositoryInterface cartRepository,
      CheckoutRepositoryInterface checkoutRepository, BaseLoyaltyIntegration loyaltyIntegration,
      LoyaltyDataSourceInterface dataSource, Lazy<Gson> gsonLazy,
      BelvirexUserRepositoryInterface belvirexUserRepo, UserRepositoryInterface userRepo,
      PreferencesHelperInterface preferencesHelper, CoroutineDispatcher ioDispatcher,
      Flow<Unit> accountCreatedEvent, Flow<Unit> loggedOutEvent, Flow<Boolean> isUserIdentified,
      Flow<List<CartItem>> products, Flow<CheckoutLoadingState> checkoutState,
      Flow<Checkout> checkoutCompletedEvent, LogInterface logger) {
    // Passes the arguments through in their declared order. Adding or reordering a repository
    // constructor parameter means changing this call, get, create and the constructor together.
    return new LoyaltyRepository(cartRepository, checkoutRepository, loyaltyIntegration, dataSource, gsonLazy, belvirexUserRepo, userRepo, preferencesHelper, ioDispatcher, accountCreatedEvent, loggedOutEvent, isUserIdentified, products, checkoutState, checkoutCompletedEvent, logger);
  }
}
