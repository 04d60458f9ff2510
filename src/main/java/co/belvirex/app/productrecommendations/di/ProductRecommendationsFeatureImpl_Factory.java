/*
 * Builds ProductRecommendationsFeatureImpl from providers of its injected inputs plus a
 * Dependencies value from the caller. It doesn't implement Factory, because its get needs that
 * extra argument. The assisted factory implementation forwards to it.
 */
package co.belvirex.app.productrecommendations.di;

import co.belvirex.app.models.settings.integrations.IntegrationHelper;
import co.belvirex.app.productrecommendations.repositories.ProductRecommendationsRepository;

import javax.inject.Provider;

public final class ProductRecommendationsFeatureImpl_Factory {
  private final Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider;

  private final Provider<IntegrationHelper> integrationHelperProvider;

  private ProductRecommendationsFeatureImpl_Factory(
      Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider,
      Provider<IntegrationHelper> integrationHelperProvider) {
    this.productRecommendationsRepositoryProvider = productRecommendationsRepositoryProvider;
    this.integrationHelperProvider = integrationHelperProvider;
  }

  public ProductRecommendationsFeatureImpl get(
      ProductRecommendationsFeatureImpl.Dependencies dependencies) {
    // Both providers are read on every call, and dependencies goes straight to the constructor.
    return new ProductRecommendationsFeatureImpl(dependencies, productRecommendationsRepositoryProvider.get(), integrationHelperProvider.get());
  }

  public static ProductRecommendationsFeatureImpl_Factory create(
      Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider,
      Provider<IntegrationHelper> integrationHelperProvider) {
    return new ProductRecommendationsFeatureImpl_Factory(productRecommendationsRepositoryProvider, integrationHelperProvider);
  }
}
