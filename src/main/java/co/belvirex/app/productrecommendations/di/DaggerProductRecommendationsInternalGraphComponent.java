/*
 * Assembles the product recommendations feature and injects it into
 * ProductRecommendationsFeatureImpl.EntryPoint. Building the component runs initialize once, which
 * chains providers from the Nosto service through NostoDataSource and
 * ProductRecommendationsRepository up to the feature implementation factory. Shared helpers along
 * the way come from AppModule companion factories. inject then asks the last provider in that
 * chain for a factory and sets it on the entry point.
 */
package co.belvirex.app.productrecommendations.di;

import co.belvirex.app.di.app.AppModule_Companion_ProvidesIntegrationHelperFactory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesLoggerFactory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesRawIdHelperFactory;
import co.belvirex.app.di.app.AppModule_Companion_ProvidesRetrofitHelperFactory;
import co.belvirex.app.productrecommendations.apiservices.NostoProductRecommendationsService;
import co.belvirex.app.productrecommendations.datasources.NostoDataSource;
import co.belvirex.app.productrecommendations.datasources.NostoDataSource_Factory;
import co.belvirex.app.productrecommendations.repositories.ProductRecommendationsRepository;
import co.belvirex.app.productrecommendations.repositories.ProductRecommendationsRepository_Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerProductRecommendationsInternalGraphComponent {
  // Private, so instances come only through builder or create.
  private DaggerProductRecommendationsInternalGraphComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Same as builder().build(). The builder takes no modules or dependencies, so there is nothing
  // to configure first.
  public static ProductRecommendationsInternalGraphComponent create() {
    return new Builder().build();
  }

  private static final class ProductRecommendationsInternalGraphComponentImpl implements ProductRecommendationsInternalGraphComponent {
    private final ProductRecommendationsInternalGraphComponentImpl productRecommendationsInternalGraphComponentImpl = this;

    private Provider<NostoProductRecommendationsService> providesNostoServiceProvider;

    private Provider<NostoDataSource> nostoDataSourceProvider;

    private Provider<ProductRecommendationsRepository> productRecommendationsRepositoryProvider;

    private ProductRecommendationsFeatureImpl_Factory productRecommendationsFeatureImplProvider;

    private Provider<ProductRecommendationsFeatureImpl.ProductRecommendationsFeatureImplFactory> productRecommendationsFeatureImplFactoryProvider;

    /**
     * initialize must run here, before any inject call, because every provider field stays null
     * until it does.
     */
    private ProductRecommendationsInternalGraphComponentImpl() {

      initialize();

    }

    /**
     * Order matters: each assignment uses the provider set just before it. Moving one earlier
     * would pass a null provider into that factory's create.
     */
    private void initialize() {
      this.providesNostoServiceProvider = InternalProductRecommendationsFeature_Companion_ProvidesNostoServiceFactory.create(AppModule_Companion_ProvidesIntegrationHelperFactory.create(), AppModule_Companion_ProvidesRetrofitHelperFactory.create());
      this.nostoDataSourceProvider = NostoDataSource_Factory.create(providesNostoServiceProvider);
      // The raw Provider cast passes the data source provider as whatever type the repository
      // factory expects. This relies on the class-level unchecked suppression.
      this.productRecommendationsRepositoryProvider = ProductRecommendationsRepository_Factory.create((Provider) nostoDataSourceProvider, InternalProductRecommendationsFeature_Companion_ProvidesProductsDataSourceFactory.create(), AppModule_Companion_ProvidesRawIdHelperFactory.create(), AppModule_Companion_ProvidesLoggerFactory.create());
      this.productRecommendationsFeatureImplProvider = ProductRecommendationsFeatureImpl_Factory.create(productRecommendationsRepositoryProvider, AppModule_Companion_ProvidesIntegrationHelperFactory.create());
      // Wraps the implementation provider in ProductRecommendationsFeatureImplFactory, the
      // interface that the entry point receives.
      this.productRecommendationsFeatureImplFactoryProvider = ProductRecommendationsFeatureImpl_ProductRecommendationsFeatureImplFactory_Impl.create(productRecommendationsFeatureImplProvider);
    }

    @Override
    public void inject(ProductRecommendationsFeatureImpl.EntryPoint entryPoint) {
      injectEntryPoint(entryPoint);
    }

    private ProductRecommendationsFeatureImpl.EntryPoint injectEntryPoint(
        ProductRecommendationsFeatureImpl.EntryPoint instance) {
      // A factory is fetched from the provider on every inject call. The same entry point object
      // is returned once its field is set.
      ProductRecommendationsFeatureImpl_EntryPoint_MembersInjector.injectFactory(instance, productRecommendationsFeatureImplFactoryProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private Builder() {
    }

    public ProductRecommendationsInternalGraphComponent build() {
      return new ProductRecommendationsInternalGraphComponentImpl();
    }
  }
}
