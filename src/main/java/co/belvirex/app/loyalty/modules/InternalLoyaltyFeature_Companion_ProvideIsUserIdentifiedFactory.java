/*
 * Dagger factory for the Flow<Boolean> from
 * InternalLoyaltyFeature.Companion.provideIsUserIdentified, which is handed a
 * BelvirexUserRepositoryInterface and the LoyaltyCoroutineScope. Building it through create just
 * keeps both Providers. Every get resolves them afresh and makes a new call to the companion,
 * holding nothing between calls. If the companion returns null, checkNotNullFromProvides throws
 * NullPointerException.
 */
package co.belvirex.app.loyalty.modules;

import co.belvirex.app.utils.repositories.tapcartuser.BelvirexUserRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class InternalLoyaltyFeature_Companion_ProvideIsUserIdentifiedFactory implements Factory<Flow<Boolean>> {
  private final Provider<BelvirexUserRepositoryInterface> belvirexUserRepositoryProvider;

  private final Provider<LoyaltyCoroutineScope> loyaltyCoroutineScopeProvider;

  private InternalLoyaltyFeature_Companion_ProvideIsUserIdentifiedFactory(Provider<BelvirexUserRepositoryInterface> belvirexUserRepositoryProvider, Provider<LoyaltyCoroutineScope> loyaltyCoroutineScopeProvider) {
    this.belvirexUserRepositoryProvider = belvirexUserRepositoryProvider;
    this.loyaltyCoroutineScopeProvider = loyaltyCoroutineScopeProvider;
  }

  @Override
  public Flow<Boolean> get() {
    return Preconditions.checkNotNullFromProvides(InternalLoyaltyFeature.Companion.provideIsUserIdentified(belvirexUserRepositoryProvider.get(), loyaltyCoroutineScopeProvider.get()));
  }

  public static InternalLoyaltyFeature_Companion_ProvideIsUserIdentifiedFactory create(Provider<BelvirexUserRepositoryInterface> belvirexUserRepositoryProvider, Provider<LoyaltyCoroutineScope> loyaltyCoroutineScopeProvider) {
    return new InternalLoyaltyFeature_Companion_ProvideIsUserIdentifiedFactory(belvirexUserRepositoryProvider, loyaltyCoroutineScopeProvider);
  }
}
