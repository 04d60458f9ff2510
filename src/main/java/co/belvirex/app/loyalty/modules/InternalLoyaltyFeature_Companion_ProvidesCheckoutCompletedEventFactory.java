/*
 * Supplies the Flow<Checkout> that InternalLoyaltyFeature.Companion.providesCheckoutCompletedEvent
 * derives from a CheckoutRepositoryInterface. Only the repository Provider is held. Each get
 * resolves it and calls the companion again, so this class keeps no flow of its own, and a null
 * flow throws NullPointerException.
 */
package co.belvirex.app.loyalty.modules;

import co.belvirex.app.models.checkout.Checkout;
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class InternalLoyaltyFeature_Companion_ProvidesCheckoutCompletedEventFactory implements Factory<Flow<Checkout>> {
  private final Provider<CheckoutRepositoryInterface> checkoutRepositoryInterfaceProvider;

  private InternalLoyaltyFeature_Companion_ProvidesCheckoutCompletedEventFactory(Provider<CheckoutRepositoryInterface> checkoutRepositoryInterfaceProvider) {
    this.checkoutRepositoryInterfaceProvider = checkoutRepositoryInterfaceProvider;
  }

  @Override
  public Flow<Checkout> get() {
    return Preconditions.checkNotNullFromProvides(InternalLoyaltyFeature.Companion.providesCheckoutCompletedEvent(checkoutRepositoryInterfaceProvider.get()));
  }

  public static InternalLoyaltyFeature_Companion_ProvidesCheckoutCompletedEventFactory create(Provider<CheckoutRepositoryInterface> checkoutRepositoryInterfaceProvider) {
    return new InternalLoyaltyFeature_Companion_ProvidesCheckoutCompletedEventFactory(checkoutRepositoryInterfaceProvider);
  }
}
