/*
 * Supplies the LogInterface from AppModule.Companion.providesLogger on every get and throws
 * NullPointerException for null; create returns one shared INSTANCE, as the factory has no state.
 */
package co.belvirex.app.di.app;

import co.belvirex.utilities.LogInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesLoggerFactory implements Factory<LogInterface> {
  private static final AppModule_Companion_ProvidesLoggerFactory INSTANCE = new AppModule_Companion_ProvidesLoggerFactory();

  @Override
  public LogInterface get() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesLogger());
  }

  public static AppModule_Companion_ProvidesLoggerFactory create() {
    return INSTANCE;
  }
}
