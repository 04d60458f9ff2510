/*
 * Dagger factory for PreferencesHelperInterface. Each get delegates to
 * AppModule.Companion.providesPreferencesHelper and turns a null result into NullPointerException;
 * with no fields to hold, create returns the one INSTANCE.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.helpers.PreferencesHelperInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesPreferencesHelperFactory implements Factory<PreferencesHelperInterface> {
  private static final AppModule_Companion_ProvidesPreferencesHelperFactory INSTANCE = new AppModule_Companion_ProvidesPreferencesHelperFactory();

  @Override
  public PreferencesHelperInterface get() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesPreferencesHelper());
  }

  public static AppModule_Companion_ProvidesPreferencesHelperFactory create() {
    return INSTANCE;
  }
}
