/*
 * Provides RawIdHelperInterface by calling AppModule.Companion.providesRawIdHelper on each get; a
 * null result throws NullPointerException, and create hands back the single stateless INSTANCE.
 */
package co.belvirex.app.di.app;

import co.belvirex.datamodel.helpers.RawIdHelperInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesRawIdHelperFactory implements Factory<RawIdHelperInterface> {
  private static final AppModule_Companion_ProvidesRawIdHelperFactory INSTANCE = new AppModule_Companion_ProvidesRawIdHelperFactory();

  @Override
  public RawIdHelperInterface get() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesRawIdHelper());
  }

  public static AppModule_Companion_ProvidesRawIdHelperFactory create() {
    return INSTANCE;
  }
}
