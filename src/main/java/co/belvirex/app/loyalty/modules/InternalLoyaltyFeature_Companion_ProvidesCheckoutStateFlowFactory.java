/*
 * Dagger factory for the Flow<CheckoutLoadingState> from
 * InternalLoyaltyFeature.Companion.providesCheckoutStateFlow, built from a
 * CheckoutRepositoryInterface. create just wraps that one Provider. Every get fetches the
 * repository and asks the companion for a flow again, with nothing cached here, and rejects a null
 * flow with NullPointerException.
 */
package co.belvirex.app.loyalty.modules;

import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;
import co.belvirex.app.utils.sealeds.CheckoutLoadingState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class InternalLoyaltyFeature_Companion_ProvidesCheckoutStateFlowFactory implements Factory<Flow<CheckoutLoadingState>> {
  private final Provider<CheckoutRepositoryInterface> checkoutRepositoryInterfaceProvider;

  private InternalLoyaltyFeature_Companion_ProvidesCheckoutStateFlowFactory(Provider<CheckoutRepositoryInterface> checkoutRepositoryInterfaceProvider) {
    this.checkoutRepositoryInterfaceProvider = checkoutRepositoryInterfaceProvider;
  }

  @Override
  public Flow<CheckoutLoadingState> get() {
    return Preconditions.checkNotNullFromProvides(InternalLoyaltyFeature.Companion.providesCheckoutStateFlow(checkoutRepositoryInterfaceProvider.get()));
  }

  public static InternalLoyaltyFeature_Companion_ProvidesCheckoutStateFlowFactory create(Provider<CheckoutRepositoryInterface> checkoutRepositoryInterfaceProvider) {
    return new InternalLoyaltyFeature_Companion_ProvidesCheckoutStateFlowFactory(checkoutRepositoryInterfaceProvider);
  }
}
