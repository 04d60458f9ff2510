/*
 * Dagger factory for the Nosto service. It holds providers for IntegrationHelper and
 * RetrofitHelper and, on each get, passes their current values to the module's
 * providesNostoService. Nothing is cached, so every get checks the enabled integration and builds
 * the service again.
 */
package co.belvirex.app.productrecommendations.di;

import co.belvirex.app.models.settings.integrations.IntegrationHelper;
import co.belvirex.app.productrecommendations.apiservices.NostoProductRecommendationsService;
import co.belvirex.app.utils.helpers.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalProductRecommendationsFeature_Companion_ProvidesNostoServiceFactory implements Factory<NostoProductRecommendationsService> {
  private final Provider<IntegrationHelper> integrationHelperProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private InternalProductRecommendationsFeature_Companion_ProvidesNostoServiceFactory(Provider<IntegrationHelper> integrationHelperProvider, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.integrationHelperProvider = integrationHelperProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public NostoProductRecommendationsService get() {
    // checkNotNullFromProvides throws if the provides method returns null, which keeps the binding
    // non-null.
    return Preconditions.checkNotNullFromProvides(InternalProductRecommendationsFeature.Companion.providesNostoService(integrationHelperProvider.get(), retrofitHelperProvider.get()));
  }

  public static InternalProductRecommendationsFeature_Companion_ProvidesNostoServiceFactory create(Provider<IntegrationHelper> integrationHelperProvider, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new InternalProductRecommendationsFeature_Companion_ProvidesNostoServiceFactory(integrationHelperProvider, retrofitHelperProvider);
  }
}
