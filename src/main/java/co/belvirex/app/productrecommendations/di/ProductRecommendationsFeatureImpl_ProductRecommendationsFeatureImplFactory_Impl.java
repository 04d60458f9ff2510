/*
 * Implements the assisted factory interface by forwarding create to
 * ProductRecommendationsFeatureImpl_Factory, which supplies the injected inputs.
 */
package co.belvirex.app.productrecommendations.di;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProductRecommendationsFeatureImpl_ProductRecommendationsFeatureImplFactory_Impl implements ProductRecommendationsFeatureImpl.ProductRecommendationsFeatureImplFactory {
  private final ProductRecommendationsFeatureImpl_Factory delegateFactory;

  ProductRecommendationsFeatureImpl_ProductRecommendationsFeatureImplFactory_Impl(
      ProductRecommendationsFeatureImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductRecommendationsFeatureImpl create(
      ProductRecommendationsFeatureImpl.Dependencies dependencies) {
    return delegateFactory.get(dependencies);
  }

  public static Provider<ProductRecommendationsFeatureImpl.ProductRecommendationsFeatureImplFactory> create(
      ProductRecommendationsFeatureImpl_Factory delegateFactory) {
    // InstanceFactory wraps this one object as a Provider, so every get on it returns the same
    // factory instance.
    return InstanceFactory.create(new ProductRecommendationsFeatureImpl_ProductRecommendationsFeatureImplFactory_Impl(delegateFactory));
  }
}
