/*
 * Supplies the loyalty feature's IO coroutine context through one shared factory instance, which
 * reads the companion's value on every get.
 */
package co.belvirex.app.loyalty.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class InternalLoyaltyFeature_Companion_IoCoroutineContextFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return ioCoroutineContext();
  }

  public static InternalLoyaltyFeature_Companion_IoCoroutineContextFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContext ioCoroutineContext() {
    // checkNotNullFromProvides throws if the companion returns null, so a caller gets either a
    // non-null context or an exception.
    return Preconditions.checkNotNullFromProvides(InternalLoyaltyFeature.Companion.ioCoroutineContext());
  }

  private static final class InstanceHolder {
    private static final InternalLoyaltyFeature_Companion_IoCoroutineContextFactory INSTANCE = new InternalLoyaltyFeature_Companion_IoCoroutineContextFactory();
  }
}
