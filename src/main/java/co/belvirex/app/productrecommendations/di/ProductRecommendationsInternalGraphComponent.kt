/*
 * Dagger component over the internal module; its only job is filling EntryPoint's factory.
 */
package co.belvirex.app.productrecommendations.di

import dagger.Component

@Component(modules = [InternalProductRecommendationsFeature::class])
interface ProductRecommendationsInternalGraphComponent {
    fun inject(entryPoint: ProductRecommendationsFeatureImpl.EntryPoint)
}
