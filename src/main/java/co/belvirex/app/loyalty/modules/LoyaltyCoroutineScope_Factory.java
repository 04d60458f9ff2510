/*
 * Builds LoyaltyCoroutineScope objects from a coroutine context provider. The component wraps this
 * factory in DoubleCheck so that it holds only one scope.
 */
package co.belvirex.app.loyalty.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class LoyaltyCoroutineScope_Factory implements Factory<LoyaltyCoroutineScope> {
  private final Provider<CoroutineContext> defaultContextProvider;

  public LoyaltyCoroutineScope_Factory(Provider<CoroutineContext> defaultContextProvider) {
    this.defaultContextProvider = defaultContextProvider;
  }

  @Override
  public LoyaltyCoroutineScope get() {
    // The context provider is read on every get, so each call makes a new scope with a freshly
    // fetched context.
    return newInstance(defaultContextProvider.get());
  }

  public static LoyaltyCoroutineScope_Factory create(
      Provider<CoroutineContext> defaultContextProvider) {
    return new LoyaltyCoroutineScope_Factory(defaultContextProvider);
  }

  /**
   * Lets the scope be built from a plain context without going through a provider.
   */
  public static LoyaltyCoroutineScope newInstance(CoroutineContext defaultContext) {
    return new LoyaltyCoroutineScope(defaultContext);
  }
}
