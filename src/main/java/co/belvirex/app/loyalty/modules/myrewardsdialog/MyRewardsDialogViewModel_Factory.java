/*
 * Dagger factory for MyRewardsDialogViewModel: get builds a new view model on each call from a
 * loyalty repository and a resource repository taken from their providers. The static create is
 * the only public way to make the factory.
 */
package co.belvirex.app.loyalty.modules.myrewardsdialog;

import co.belvirex.app.loyalty.utils.repositories.LoyaltyRepository;
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRewardsDialogViewModel_Factory implements Factory<MyRewardsDialogViewModel> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<ResourceRepositoryInterface> resourceRepositoryProvider;

  private MyRewardsDialogViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ResourceRepositoryInterface> resourceRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public MyRewardsDialogViewModel get() {
    // The argument order matches the view model's constructor, repository first and then
    // resources; both are resolved at each get, not when the factory is made.
    return new MyRewardsDialogViewModel(loyaltyRepositoryProvider.get(), resourceRepositoryProvider.get());
  }

  public static MyRewardsDialogViewModel_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ResourceRepositoryInterface> resourceRepositoryProvider) {
    return new MyRewardsDialogViewModel_Factory(loyaltyRepositoryProvider, resourceRepositoryProvider);
  }
}
