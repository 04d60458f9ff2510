/*
 * Supplies CartRepositoryInterface to Dagger by calling AppModule.Companion.providesCartRepository
 * on every get and turning a null result into a NullPointerException; create returns the single
 * stateless INSTANCE.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesCartRepositoryFactory implements Factory<CartRepositoryInterface> {
  private static final AppModule_Companion_ProvidesCartRepositoryFactory INSTANCE = new AppModule_Companion_ProvidesCartRepositoryFactory();

  @Override
  public CartRepositoryInterface get() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesCartRepository());
  }

  public static AppModule_Companion_ProvidesCartRepositoryFactory create() {
    return INSTANCE;
  }
}
