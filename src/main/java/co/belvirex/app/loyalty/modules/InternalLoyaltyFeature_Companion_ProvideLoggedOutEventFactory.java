/*
 * Produces the Flow<Unit> of InternalLoyaltyFeature.Companion.provideLoggedOutEvent, which needs a
 * UserRepositoryInterface and a LoyaltyCoroutineScope. The two Providers are stored by create and
 * read only inside get, once each per call, after which the companion builds the flow again.
 * Nothing is kept between calls, and a null from the companion ends in NullPointerException.
 */
package co.belvirex.app.loyalty.modules;

import co.belvirex.app.utils.repositories.user.UserRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class InternalLoyaltyFeature_Companion_ProvideLoggedOutEventFactory implements Factory<Flow<Unit>> {
  private final Provider<UserRepositoryInterface> userRepositoryInterfaceProvider;

  private final Provider<LoyaltyCoroutineScope> loyaltyCoroutineScopeProvider;

  private InternalLoyaltyFeature_Companion_ProvideLoggedOutEventFactory(Provider<UserRepositoryInterface> userRepositoryInterfaceProvider, Provider<LoyaltyCoroutineScope> loyaltyCoroutineScopeProvider) {
    this.userRepositoryInterfaceProvider = userRepositoryInterfaceProvider;
    this.loyaltyCoroutineScopeProvider = loyaltyCoroutineScopeProvider;
  }

  @Override
  public Flow<Unit> get() {
    return Preconditions.checkNotNullFromProvides(InternalLoyaltyFeature.Companion.provideLoggedOutEvent(userRepositoryInterfaceProvider.get(), loyaltyCoroutineScopeProvider.get()));
  }

  public static InternalLoyaltyFeature_Companion_ProvideLoggedOutEventFactory create(Provider<UserRepositoryInterface> userRepositoryInterfaceProvider, Provider<LoyaltyCoroutineScope> loyaltyCoroutineScopeProvider) {
    return new InternalLoyaltyFeature_Companion_ProvideLoggedOutEventFactory(userRepositoryInterfaceProvider, loyaltyCoroutineScopeProvider);
  }
}
