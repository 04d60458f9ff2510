/*
 * Assembles the loyalty feature's object graph. The loyalty repository draws on app-wide
 * repositories, user and cart flows and one shared coroutine scope, and two view models reach
 * callers through a map-backed factory. All wiring runs once, in the component constructor, and
 * the only entry is inject, which hands an entry point a LoyaltyFeatureImpl factory. Providers
 * wrapped in DoubleCheck keep one instance per component, while the rest may build a new object on
 * each get.
 */
package co.belvirex.app.loyalty.modules;

import androidx.lifecycle.ViewModel;

import co.belvirex.app.ViewModelFactory;
import co.belvirex.app.ViewModelFactory_Factory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesCartRepositoryFactory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesCheckoutRepositoryFactory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesGsonFactory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesIntegrationHelperFactory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesLoggerFactory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesPreferencesHelperFactory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesResourceRepositoryFactory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesBelvirexUserRepositoryFactory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesUserRepositoryFactory;
import co.belvirex.app.loyalty.modules.myrewards.MyRewardsViewModel;
import co.belvirex.app.loyalty.modules.myrewards.MyRewardsViewModel_Factory;
import co.belvirex.app.loyalty.modules.myrewardsdialog.MyRewardsDialogViewModel;
import co.belvirex.app.loyalty.modules.myrewardsdialog.MyRewardsDialogViewModel_Factory;
import co.belvirex.app.loyalty.utils.datasources.LoyaltyDataSourceInterface;
import co.belvirex.app.loyalty.utils.repositories.LoyaltyRepository;
import co.belvirex.app.loyalty.utils.repositories.LoyaltyRepository_Factory;
import co.belvirex.app.models.cart.CartItem;
import co.belvirex.app.models.checkout.Checkout;
import co.belvirex.app.models.settings.integrations.loyalty.BaseLoyaltyIntegration;
import co.belvirex.app.utils.sealeds.CheckoutLoadingState;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class DaggerLoyaltyInternalGraphComponent {
  private DaggerLoyaltyInternalGraphComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates an instance of {@link LoyaltyInternalGraphComponent}.
   */
  public static LoyaltyInternalGraphComponent create() {
    // Same as builder().build(). Each call yields a separate component, so two created components
    // do not share their DoubleCheck-held objects.
    return new Builder().build();
  }

  private static final class LoyaltyInternalGraphComponentImpl implements LoyaltyInternalGraphComponent {
    private final LoyaltyInternalGraphComponentImpl loyaltyInternalGraphComponentImpl;

    /**
     * Not memoized: each get goes back through the integration helper factory, and the data source
     * below is rebuilt from that result.
     */
    private Provider<BaseLoyaltyIntegration> providesLoyaltyIntegrationProvider;

    private Provider<LoyaltyDataSourceInterface> providesLoyaltyDataSourceProvider;

    /**
     * Held once per component, so all four user and cart flows below run in the same scope
     * instance.
     */
    private Provider<LoyaltyCoroutineScope> loyaltyCoroutineScopeProvider;

    private Provider<Flow<Unit>> provideAccountCreatedEventProvider;

    private Provider<Flow<Unit>> provideLoggedOutEventProvider;

    private Provider<Flow<Boolean>> provideIsUserIdentifiedProvider;

    private Provider<Flow<List<CartItem>>> providesProductsFlowProvider;

    private Provider<Flow<CheckoutLoadingState>> providesCheckoutStateFlowProvider;

    private Provider<Flow<Checkout>> providesCheckoutCompletedEventProvider;

    private Provider<LoyaltyRepository> loyaltyRepositoryProvider;

    private Provider<MyRewardsViewModel> myRewardsViewModelProvider;

    private Provider<MyRewardsDialogViewModel> myRewardsDialogViewModelProvider;

    /**
     * Maps each view model class to its provider and is passed whole to the view model factory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private LoyaltyFeatureImpl_Factory loyaltyFeatureImplProvider;

    private Provider<LoyaltyFeatureImpl.LoyaltyFeatureImplFactory> loyaltyFeatureImplFactoryProvider;

    private LoyaltyInternalGraphComponentImpl(
        ) {
      this.loyaltyInternalGraphComponentImpl = this;
      // initialize has to run here, before any inject call, because every provider field starts
      // null and is set only there.
      initialize();

    }

    /**
     * Order matters: each create call captures fields already assigned above it, so moving a line
     * above a field it reads would pass null. For example, the account-created flow reads
     * loyaltyCoroutineScopeProvider, so the scope must be set first.
     */
    private void initialize() {
      this.providesLoyaltyIntegrationProvider = InternalLoyaltyFeature_Companion_ProvidesLoyaltyIntegrationFactory.create(AppModule_Companion_ProvidesIntegrationHelperFactory.create());
      this.providesLoyaltyDataSourceProvider = InternalLoyaltyFeature_Companion_ProvidesLoyaltyDataSourceFactory.create(providesLoyaltyIntegrationProvider);
      // DoubleCheck creates the scope lazily on the first get, using the IO coroutine context, and
      // then returns that same scope.
      this.loyaltyCoroutineScopeProvider = DoubleCheck.provider(LoyaltyCoroutineScope_Factory.create(InternalLoyaltyFeature_Companion_IoCoroutineContextFactory.create()));
      // The user and cart flows are memoized, so every consumer shares one flow object per
      // component.
      this.provideAccountCreatedEventProvider = DoubleCheck.provider(InternalLoyaltyFeature_Companion_ProvideAccountCreatedEventFactory.create(AppModule_Companion_ProvidesUserRepositoryFactory.create(), loyaltyCoroutineScopeProvider));
      this.provideLoggedOutEventProvider = DoubleCheck.provider(InternalLoyaltyFeature_Companion_ProvideLoggedOutEventFactory.create(AppModule_Companion_ProvidesUserRepositoryFactory.create(), loyaltyCoroutineScopeProvider));
      this.provideIsUserIdentifiedProvider = DoubleCheck.provider(InternalLoyaltyFeature_Companion_ProvideIsUserIdentifiedFactory.create(AppModule_Companion_ProvidesBelvirexUserRepositoryFactory.create(), loyaltyCoroutineScopeProvider));
      this.providesProductsFlowProvider = DoubleCheck.provider(InternalLoyaltyFeature_Companion_ProvidesProductsFlowFactory.create(AppModule_Companion_ProvidesCartRepositoryFactory.create(), loyaltyCoroutineScopeProvider));
      // The two checkout flows are not wrapped in DoubleCheck, so each get calls through to the
      // checkout repository factory again.
      this.providesCheckoutStateFlowProvider = InternalLoyaltyFeature_Companion_ProvidesCheckoutStateFlowFactory.create(AppModule_Companion_ProvidesCheckoutRepositoryFactory.create());
      this.providesCheckoutCompletedEventProvider = InternalLoyaltyFeature_Companion_ProvidesCheckoutCompletedEventFactory.create(AppModule_Companion_ProvidesCheckoutRepositoryFactory.create());
      // One repository per component, built from sixteen dependencies in the positional order its
      // factory expects. Both view models and the feature implementation read this same provider,
      // so they share the repository.
      this.loyaltyRepositoryProvider = DoubleCheck.provider(LoyaltyRepository_Factory.create(AppModule_Companion_ProvidesCartRepositoryFactory.create(), AppModule_Companion_ProvidesCheckoutRepositoryFactory.create(), providesLoyaltyIntegrationProvider, providesLoyaltyDataSourceProvider, AppModule_Companion_ProvidesGsonFactory.create(), AppModule_Companion_ProvidesBelvirexUserRepositoryFactory.create(), AppModule_Companion_ProvidesUserRepositoryFactory.create(), AppModule_Companion_ProvidesPreferencesHelperFactory.create(), InternalLoyaltyFeature_Companion_IoCoroutineDispatcherFactory.create(), provideAccountCreatedEventProvider, provideLoggedOutEventProvider, provideIsUserIdentifiedProvider, providesProductsFlowProvider, providesCheckoutStateFlowProvider, providesCheckoutCompletedEventProvider, AppModule_Companion_ProvidesLoggerFactory.create()));
      // View model providers are unscoped, so each request builds a new view model around the
      // shared repository.
      this.myRewardsViewModelProvider = MyRewardsViewModel_Factory.create(loyaltyRepositoryProvider);
      this.myRewardsDialogViewModelProvider = MyRewardsDialogViewModel_Factory.create(loyaltyRepositoryProvider, AppModule_Companion_ProvidesResourceRepositoryFactory.create());
      // The capacity of 2 matches the two put calls. The raw Provider casts let the typed
      // providers fill Provider<ViewModel> slots.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(MyRewardsViewModel.class, (Provider) myRewardsViewModelProvider).put(MyRewardsDialogViewModel.class, (Provider) myRewardsDialogViewModelProvider).build();
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
      this.loyaltyFeatureImplProvider = LoyaltyFeatureImpl_Factory.create((Provider) loyaltyRepositoryProvider, (Provider) viewModelFactoryProvider);
      this.loyaltyFeatureImplFactoryProvider = LoyaltyFeatureImpl_LoyaltyFeatureImplFactory_Impl.create(loyaltyFeatureImplProvider);
    }

    @Override
    public void inject(LoyaltyFeatureImpl.EntryPoint entryPoint) {
      injectEntryPoint(entryPoint);
    }

    private LoyaltyFeatureImpl.EntryPoint injectEntryPoint(LoyaltyFeatureImpl.EntryPoint instance) {
      // This provider is not memoized, so each injected entry point gets its own factory object,
      // backed by the same loyaltyFeatureImplProvider.
      LoyaltyFeatureImpl_EntryPoint_MembersInjector.injectLoyaltyFeatureImplFactory(instance, loyaltyFeatureImplFactoryProvider.get());
      return instance;
    }
  }

  /**
   * A builder for {@link LoyaltyInternalGraphComponent}.
   */
  public static final class Builder {
    private Builder() {
    }

    /**
     * Creates a new instance of {@link LoyaltyInternalGraphComponent}.
     */
    public LoyaltyInternalGraphComponent build() {
      // Each call builds and fully wires a new component, and the builder caches nothing.
      return new LoyaltyInternalGraphComponentImpl();
    }
  }
}
