/*
 * Dagger factory for ResourceRepositoryInterface: every get calls
 * AppModule.Companion.providesResourceRepository and throws NullPointerException if it returns
 * null. It keeps no state, so create returns the one shared INSTANCE.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesResourceRepositoryFactory implements Factory<ResourceRepositoryInterface> {
  private static final AppModule_Companion_ProvidesResourceRepositoryFactory INSTANCE = new AppModule_Companion_ProvidesResourceRepositoryFactory();

  @Override
  public ResourceRepositoryInterface get() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesResourceRepository());
  }

  public static AppModule_Companion_ProvidesResourceRepositoryFactory create() {
    return INSTANCE;
  }
}
