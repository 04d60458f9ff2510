/*
 * Hands Dagger the Gson from AppModule.Companion.providesGson on each get and throws
 * NullPointerException on null; create returns the shared INSTANCE.
 */
package co.belvirex.app.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesGsonFactory implements Factory<Gson> {
  private static final AppModule_Companion_ProvidesGsonFactory INSTANCE = new AppModule_Companion_ProvidesGsonFactory();

  @Override
  public Gson get() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesGson());
  }

  public static AppModule_Companion_ProvidesGsonFactory create() {
    return INSTANCE;
  }
}
