/*
 * Implements LoyaltyFeatureImplFactory by forwarding create to LoyaltyFeatureImpl_Factory.get with
 * the same Dependencies.
 */
package co.belvirex.app.loyalty.modules;

import co.belvirex.app.di.dynamicfeatures.interfaces.LoyaltyFeatureInterface;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoyaltyFeatureImpl_LoyaltyFeatureImplFactory_Impl implements LoyaltyFeatureImpl.LoyaltyFeatureImplFactory {
  private final LoyaltyFeatureImpl_Factory delegateFactory;

  LoyaltyFeatureImpl_LoyaltyFeatureImplFactory_Impl(LoyaltyFeatureImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoyaltyFeatureImpl create(LoyaltyFeatureInterface.Dependencies dependencies) {
    return delegateFactory.get(dependencies);
  }

  public static Provider<LoyaltyFeatureImpl.LoyaltyFeatureImplFactory> create(
      LoyaltyFeatureImpl_Factory delegateFactory) {
    // InstanceFactory returns this one wrapper on every get, so all injections share it, while
    // each create still builds a new LoyaltyFeatureImpl through the delegate.
    return InstanceFactory.create(new LoyaltyFeatureImpl_LoyaltyFeatureImplFactory_Impl(delegateFactory));
  }
}
