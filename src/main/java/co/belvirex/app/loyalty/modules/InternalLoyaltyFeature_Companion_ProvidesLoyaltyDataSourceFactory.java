/*
 * Supplies the LoyaltyDataSourceInterface that
 * InternalLoyaltyFeature.Companion.providesLoyaltyDataSource returns for a BaseLoyaltyIntegration.
 * Each get resolves the integration Provider and calls the companion again. get does no null
 * check, so whatever the companion returns, null included, goes to the caller unchanged.
 */
package co.belvirex.app.loyalty.modules;

import co.belvirex.app.loyalty.utils.datasources.LoyaltyDataSourceInterface;
import co.belvirex.app.models.settings.integrations.loyalty.BaseLoyaltyIntegration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalLoyaltyFeature_Companion_ProvidesLoyaltyDataSourceFactory implements Factory<LoyaltyDataSourceInterface> {
  private final Provider<BaseLoyaltyIntegration> loyaltyIntegrationProvider;

  private InternalLoyaltyFeature_Companion_ProvidesLoyaltyDataSourceFactory(Provider<BaseLoyaltyIntegration> loyaltyIntegrationProvider) {
    this.loyaltyIntegrationProvider = loyaltyIntegrationProvider;
  }

  @Override
  public LoyaltyDataSourceInterface get() {
    return InternalLoyaltyFeature.Companion.providesLoyaltyDataSource(loyaltyIntegrationProvider.get());
  }

  public static InternalLoyaltyFeature_Companion_ProvidesLoyaltyDataSourceFactory create(Provider<BaseLoyaltyIntegration> loyaltyIntegrationProvider) {
    return new InternalLoyaltyFeature_Companion_ProvidesLoyaltyDataSourceFactory(loyaltyIntegrationProvider);
  }
}
