/*
 * Dagger factory for MyRewardsViewModel: get builds a new view model on each call with a
 * repository taken from loyaltyRepositoryProvider. The static create is the only way to make the
 * factory, because the constructor is private.
 */
package co.belvirex.app.loyalty.modules.myrewards;

import co.belvirex.app.loyalty.utils.repositories.LoyaltyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRewardsViewModel_Factory implements Factory<MyRewardsViewModel> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private MyRewardsViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public MyRewardsViewModel get() {
    return new MyRewardsViewModel(loyaltyRepositoryProvider.get());
  }

  public static MyRewardsViewModel_Factory create(Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new MyRewardsViewModel_Factory(loyaltyRepositoryProvider);
  }
}
