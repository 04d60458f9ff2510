/*
 * Dagger module for the recommendations feature. It binds the Nosto data source to its interface
 * and builds the Nosto Retrofit service, with the API key of the enabled integration as a header.
 * It also supplies the Shopify products data source. AppModule is included so its bindings share
 * the same graph.
 */
package co.belvirex.app.productrecommendations.di

import co.belvirex.app.di.app.AppModule
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.models.settings.integrations.recommendations.NostoIntegration
import co.belvirex.app.productrecommendations.apiservices.NostoProductRecommendationsService
import co.belvirex.app.productrecommendations.datasources.NostoDataSource
import co.belvirex.app.productrecommendations.datasources.NostoDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.commondomain.integrations.IntegrationValues
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [AppModule::class])
interface InternalProductRecommendationsFeature {

    @Binds
    fun bindsNostoDataSource(nostoDataSource: NostoDataSource): NostoDataSourceInterface

    companion object {

        @Provides
        fun providesNostoService(
            integrationHelper: IntegrationHelper,
            retrofitHelper: RetrofitHelper
        ): NostoProductRecommendationsService {
            // If Nosto is disabled, or the integration isn't a NostoIntegration, this is null and
            // the service is still built, with an empty key header instead of a failure.
            val integration = integrationHelper.getIntegrationIfEnabled(IntegrationValues.NOSTO) as? NostoIntegration
            return retrofitHelper.create(
                NostoProductRecommendationsService::class.java, RetrofitHelper.NOSTO, "https://api.nosto.com/v1/",
                mapOf("X-Nosto-Api-Key" to integration?.apiKey.orEmpty())
            )
        }

        /**
         * ShopifyProductsDataSource is an object, so this always supplies the same instance.
         */
        @Provides
        fun providesProductsDataSource(): ProductsDataSourceInterface = ShopifyProductsDataSource
    }
}
