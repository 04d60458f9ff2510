/*
 * Builds ProductRecommendationsRepository instances for Dagger's injection graph from four
 * providers: the Nosto data source, the Shopify products data source, the raw-id helper and the
 * logger. The constructor and create only store the providers. Dependencies are resolved later,
 * inside get(), which passes them to newInstance in the same order the repository constructor
 * expects.
 */
package co.belvirex.app.productrecommendations.repositories;

import co.belvirex.app.productrecommendations.datasources.NostoDataSourceInterface;
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface;
import co.belvirex.datamodel.helpers.RawIdHelperInterface;
import co.belvirex.utilities.LogInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRecommendationsRepository_Factory implements Factory<ProductRecommendationsRepository> {
  private final Provider<NostoDataSourceInterface> relatedProductsDataSourceProvider;

  private final Provider<ProductsDataSourceInterface> productsDataSourceProvider;

  private final Provider<RawIdHelperInterface> rawIdHelperProvider;

  private final Provider<LogInterface> loggerProvider;

  public ProductRecommendationsRepository_Factory(
      Provider<NostoDataSourceInterface> relatedProductsDataSourceProvider,
      Provider<ProductsDataSourceInterface> productsDataSourceProvider,
      Provider<RawIdHelperInterface> rawIdHelperProvider, Provider<LogInterface> loggerProvider) {
    this.relatedProductsDataSourceProvider = relatedProductsDataSourceProvider;
    this.productsDataSourceProvider = productsDataSourceProvider;
    this.rawIdHelperProvider = rawIdHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ProductRecommendationsRepository get() {
    // Every call resolves all four providers again and constructs a new repository, so nothing is
    // cached here; whether dependencies are shared depends on the scoping of the providers
    // themselves.
    return newInstance(relatedProductsDataSourceProvider.get(), productsDataSourceProvider.get(), rawIdHelperProvider.get(), loggerProvider.get());
  }

  public static ProductRecommendationsRepository_Factory create(
      Provider<NostoDataSourceInterface> relatedProductsDataSourceProvider,
      Provider<ProductsDataSourceInterface> productsDataSourceProvider,
      Provider<RawIdHelperInterface> rawIdHelperProvider, Provider<LogInterface> loggerProvider) {
    return new ProductRecommendationsRepository_Factory(relatedProductsDataSourceProvider, productsDataSourceProvider, rawIdHelperProvider, loggerProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the repository without providers;
   * the argument order must stay aligned with the repository constructor.
   */
  public static ProductRecommendationsRepository newInstance(
      NostoDataSourceInterface relatedProductsDataSource,
      ProductsDataSourceInterface productsDataSource, RawIdHelperInterface rawIdHelper,
      LogInterface logger) {
    return new ProductRecommendationsRepository(relatedProductsDataSource, productsDataSource, rawIdHelper, logger);
  }
}
