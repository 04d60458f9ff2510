/*
 * Gives Dagger the RetrofitHelper from AppModule.Companion.providesRetrofitHelper, calling it
 * again on each get and throwing NullPointerException on null; create returns the shared stateless
 * INSTANCE.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.helpers.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvidesRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private static final AppModule_Companion_ProvidesRetrofitHelperFactory INSTANCE = new AppModule_Companion_ProvidesRetrofitHelperFactory();

  @Override
  public RetrofitHelper get() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesRetrofitHelper());
  }

  public static AppModule_Companion_ProvidesRetrofitHelperFactory create() {
    return INSTANCE;
  }
}
