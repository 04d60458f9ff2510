/*
 * Dagger factory for the cart products flow that the loyalty graph uses: each get takes a cart
 * repository and the LoyaltyCoroutineScope from their providers and hands both to
 * InternalLoyaltyFeature.Companion.providesProductsFlow.
 */
package co.belvirex.app.loyalty.modules;

import co.belvirex.app.models.cart.CartItem;
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class InternalLoyaltyFeature_Companion_ProvidesProductsFlowFactory implements Factory<Flow<List<CartItem>>> {
  private final Provider<CartRepositoryInterface> cartRepositoryProvider;

  private final Provider<LoyaltyCoroutineScope> loyaltyCoroutineScopeProvider;

  private InternalLoyaltyFeature_Companion_ProvidesProductsFlowFactory(Provider<CartRepositoryInterface> cartRepositoryProvider, Provider<LoyaltyCoroutineScope> loyaltyCoroutineScopeProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.loyaltyCoroutineScopeProvider = loyaltyCoroutineScopeProvider;
  }

  @Override
  public Flow<List<CartItem>> get() {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a missing flow fails here and not later in a collector. Nothing is cached, so each call
    // runs the companion method again.
    return Preconditions.checkNotNullFromProvides(InternalLoyaltyFeature.Companion.providesProductsFlow(cartRepositoryProvider.get(), loyaltyCoroutineScopeProvider.get()));
  }

  public static InternalLoyaltyFeature_Companion_ProvidesProductsFlowFactory create(Provider<CartRepositoryInterface> cartRepositoryProvider, Provider<LoyaltyCoroutineScope> loyaltyCoroutineScopeProvider) {
    return new InternalLoyaltyFeature_Companion_ProvidesProductsFlowFactory(cartRepositoryProvider, loyaltyCoroutineScopeProvider);
  }
}
