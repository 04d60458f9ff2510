/*
 * Dagger component over InternalLoyaltyFeature whose inject fills the fields of
 * LoyaltyFeatureImpl.EntryPoint.
 */
package co.belvirex.app.loyalty.modules

import dagger.Component

@Component(modules = [InternalLoyaltyFeature::class])
interface LoyaltyInternalGraphComponent {
    fun inject(entryPoint: LoyaltyFeatureImpl.EntryPoint)
}
