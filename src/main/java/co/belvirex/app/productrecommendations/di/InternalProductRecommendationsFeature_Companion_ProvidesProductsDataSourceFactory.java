/*
 * Dagger factory for the products data source; its provides method takes no inputs, so one shared
 * factory instance serves every create call.
 */
package co.belvirex.app.productrecommendations.di;

import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalProductRecommendationsFeature_Companion_ProvidesProductsDataSourceFactory implements Factory<ProductsDataSourceInterface> {
  private static final InternalProductRecommendationsFeature_Companion_ProvidesProductsDataSourceFactory INSTANCE = new InternalProductRecommendationsFeature_Companion_ProvidesProductsDataSourceFactory();

  @Override
  public ProductsDataSourceInterface get() {
    // Each get calls providesProductsDataSource, which returns the same ShopifyProductsDataSource
    // object; the check throws if that ever returned null.
    return Preconditions.checkNotNullFromProvides(InternalProductRecommendationsFeature.Companion.providesProductsDataSource());
  }

  public static InternalProductRecommendationsFeature_Companion_ProvidesProductsDataSourceFactory create() {
    return INSTANCE;
  }
}
