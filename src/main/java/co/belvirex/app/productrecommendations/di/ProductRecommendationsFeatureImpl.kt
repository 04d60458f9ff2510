/*
 * get builds a new Dagger graph and injects the assisted factory into the shared EntryPoint. It
 * then uses that factory to create the feature with the caller's Dependencies. Recommendations are
 * fetched only while the Nosto integration is enabled.
 */
package co.belvirex.app.productrecommendations.di

import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.productrecommendations.repositories.ProductRecommendationsRepository
import co.belvirex.commondomain.integrations.IntegrationValues
import co.belvirex.utilities.annotations.DoNotRename
import com.shopify.buy3.Storefront
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Inject

/**
 * The product recommendations feature, loaded by class name like the loyalty feature.
 */
@DoNotRename
class ProductRecommendationsFeatureImpl @AssistedInject constructor(
    @Assisted dependencies: Dependencies,
    private val productRecommendationsRepository: ProductRecommendationsRepository,
    private val integrationHelper: IntegrationHelper,
) {

    /** What the loading app hands to the feature. */
    interface Dependencies

    @AssistedFactory
    interface ProductRecommendationsFeatureImplFactory {
        fun create(dependencies: Dependencies): ProductRecommendationsFeatureImpl
    }

    companion object Provider {

        private val entryPoint = EntryPoint()

        fun getEntryPoint(): EntryPoint = entryPoint

        fun get(dependencies: Dependencies): ProductRecommendationsFeatureImpl {
            // Each call builds a new component and injects the single EntryPoint again, so factory
            // holds the latest graph's factory. Reading factory before any get has run makes
            // lateinit throw.
            DaggerProductRecommendationsInternalGraphComponent.builder().build().inject(getEntryPoint())
            return getEntryPoint().factory.create(dependencies)
        }
    }

    class EntryPoint {
        @Inject
        lateinit var factory: ProductRecommendationsFeatureImplFactory
    }

    /** None while Nosto isn't enabled. */
    suspend fun getRecommendedProducts(product: Storefront.Product): List<Storefront.Product> =
        if (integrationHelper.getIntegrationIfEnabled(IntegrationValues.NOSTO) == null) {
            // Enablement is checked on every call rather than once at creation, and a disabled
            // Nosto skips the repository entirely.
            emptyList()
        } else {
            productRecommendationsRepository.getRecommendedProducts(product)
        }
}
