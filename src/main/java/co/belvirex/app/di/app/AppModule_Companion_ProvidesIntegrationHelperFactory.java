/*
 * Dagger factory for IntegrationHelper: get calls AppModule.Companion.providesIntegrationHelper
 * each time and fails with NullPointerException if it returns null; create always gives the same
 * stateless INSTANCE.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.models.settings.integrations.IntegrationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesIntegrationHelperFactory implements Factory<IntegrationHelper> {
  private static final AppModule_Companion_ProvidesIntegrationHelperFactory INSTANCE = new AppModule_Companion_ProvidesIntegrationHelperFactory();

  @Override
  public IntegrationHelper get() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesIntegrationHelper());
  }

  public static AppModule_Companion_ProvidesIntegrationHelperFactory create() {
    return INSTANCE;
  }
}
