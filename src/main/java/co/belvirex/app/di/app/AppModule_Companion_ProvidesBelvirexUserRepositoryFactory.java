/*
 * Dagger factory for BelvirexUserRepositoryInterface: each get calls
 * AppModule.Companion.providesBelvirexUserRepository and throws NullPointerException if that
 * returns null. The factory holds no state, so create always returns the one shared INSTANCE.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.tapcartuser.BelvirexUserRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesBelvirexUserRepositoryFactory implements Factory<BelvirexUserRepositoryInterface> {
  private static final AppModule_Companion_ProvidesBelvirexUserRepositoryFactory INSTANCE = new AppModule_Companion_ProvidesBelvirexUserRepositoryFactory();

  @Override
  public BelvirexUserRepositoryInterface get() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesBelvirexUserRepository());
  }

  public static AppModule_Companion_ProvidesBelvirexUserRepositoryFactory create() {
    return INSTANCE;
  }
}
