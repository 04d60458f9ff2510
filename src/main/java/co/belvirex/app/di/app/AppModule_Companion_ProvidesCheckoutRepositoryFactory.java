/*
 * Dagger factory for CheckoutRepositoryInterface. Every get asks
 * AppModule.Companion.providesCheckoutRepository again and rejects a null result with
 * NullPointerException; since there are no fields, create can share one INSTANCE.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesCheckoutRepositoryFactory implements Factory<CheckoutRepositoryInterface> {
  private static final AppModule_Companion_ProvidesCheckoutRepositoryFactory INSTANCE = new AppModule_Companion_ProvidesCheckoutRepositoryFactory();

  @Override
  public CheckoutRepositoryInterface get() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesCheckoutRepository());
  }

  public static AppModule_Companion_ProvidesCheckoutRepositoryFactory create() {
    return INSTANCE;
  }
}
