/*
 * Dagger factory for UserRepositoryInterface. Each get calls
 * AppModule.Companion.providesUserRepository and rejects null with NullPointerException; create
 * returns the single INSTANCE, as there is no per-factory state to keep.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.user.UserRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesUserRepositoryFactory implements Factory<UserRepositoryInterface> {
  private static final AppModule_Companion_ProvidesUserRepositoryFactory INSTANCE = new AppModule_Companion_ProvidesUserRepositoryFactory();

  @Override
  public UserRepositoryInterface get() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesUserRepository());
  }

  public static AppModule_Companion_ProvidesUserRepositoryFactory create() {
    return INSTANCE;
  }
}
