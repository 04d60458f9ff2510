/*
 * Dagger factory for NostoDataSource: create stores a provider of the Nosto service, and each get
 * builds a new data source around whatever that provider returns.
 */
package co.belvirex.app.productrecommendations.datasources;

import co.belvirex.app.productrecommendations.apiservices.NostoProductRecommendationsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NostoDataSource_Factory implements Factory<NostoDataSource> {
  private final Provider<NostoProductRecommendationsService> serviceProvider;

  private NostoDataSource_Factory(Provider<NostoProductRecommendationsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NostoDataSource get() {
    // The provider is asked again on every call, so nothing is cached in this factory.
    return new NostoDataSource(serviceProvider.get());
  }

  public static NostoDataSource_Factory create(
      Provider<NostoProductRecommendationsService> serviceProvider) {
    return new NostoDataSource_Factory(serviceProvider);
  }
}
