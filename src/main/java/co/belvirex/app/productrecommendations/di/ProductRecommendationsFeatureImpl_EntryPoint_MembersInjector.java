/*
 * Assigns the assisted factory to an EntryPoint's lateinit field, which must happen before that
 * field is read.
 */
package co.belvirex.app.productrecommendations.di;

public final class ProductRecommendationsFeatureImpl_EntryPoint_MembersInjector {
  private ProductRecommendationsFeatureImpl_EntryPoint_MembersInjector() {
  }

  public static void injectFactory(ProductRecommendationsFeatureImpl.EntryPoint instance,
      ProductRecommendationsFeatureImpl.ProductRecommendationsFeatureImplFactory factory) {
    instance.factory = factory;
  }
}
