/*
 * Supplies the loyalty feature's IO coroutine dispatcher through one shared factory instance,
 * which asks the companion again on every get.
 */
package co.belvirex.app.loyalty.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InternalLoyaltyFeature_Companion_IoCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return ioCoroutineDispatcher();
  }

  public static InternalLoyaltyFeature_Companion_IoCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher ioCoroutineDispatcher() {
    // checkNotNullFromProvides throws if the companion returns null, so the repository is never
    // built with a null dispatcher.
    return Preconditions.checkNotNullFromProvides(InternalLoyaltyFeature.Companion.ioCoroutineDispatcher());
  }

  private static final class InstanceHolder {
    private static final InternalLoyaltyFeature_Companion_IoCoroutineDispatcherFactory INSTANCE = new InternalLoyaltyFeature_Companion_IoCoroutineDispatcherFactory();
  }
}
