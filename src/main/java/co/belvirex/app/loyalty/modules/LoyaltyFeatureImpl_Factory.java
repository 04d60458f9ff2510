/*
 * Builds LoyaltyFeatureImpl from a caller's Dependencies plus the loyalty repository and view
 * model factory that Dagger supplies. It is not a Dagger Factory, because get needs that argument;
 * LoyaltyFeatureImpl_LoyaltyFeatureImplFactory_Impl wraps it.
 */
package co.belvirex.app.loyalty.modules;

import androidx.lifecycle.ViewModelProvider;

import co.belvirex.app.di.dynamicfeatures.interfaces.LoyaltyFeatureInterface;
import co.belvirex.app.utils.repositories.loyalty.LoyaltyRepositoryInterface;

import javax.inject.Provider;

public final class LoyaltyFeatureImpl_Factory {
  private final Provider<LoyaltyRepositoryInterface> loyaltyRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private LoyaltyFeatureImpl_Factory(Provider<LoyaltyRepositoryInterface> loyaltyRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public LoyaltyFeatureImpl get(LoyaltyFeatureInterface.Dependencies dependencies) {
    // Every call makes a new LoyaltyFeatureImpl and asks both providers again, so nothing is
    // cached here between calls.
    return new LoyaltyFeatureImpl(dependencies, loyaltyRepositoryProvider.get(), viewModelProvider.get());
  }

  public static LoyaltyFeatureImpl_Factory create(
      Provider<LoyaltyRepositoryInterface> loyaltyRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new LoyaltyFeatureImpl_Factory(loyaltyRepositoryProvider, viewModelProvider);
  }
}
