/*
 * Dagger factory that supplies the loyalty integration: each get asks integrationHelperProvider
 * for a helper and passes it to InternalLoyaltyFeature.Companion.providesLoyaltyIntegration,
 * keeping no result between calls.
 */
package co.belvirex.app.loyalty.modules;

import co.belvirex.app.models.settings.integrations.IntegrationHelper;
import co.belvirex.app.models.settings.integrations.loyalty.BaseLoyaltyIntegration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalLoyaltyFeature_Companion_ProvidesLoyaltyIntegrationFactory implements Factory<BaseLoyaltyIntegration> {
  private final Provider<IntegrationHelper> integrationHelperProvider;

  private InternalLoyaltyFeature_Companion_ProvidesLoyaltyIntegrationFactory(Provider<IntegrationHelper> integrationHelperProvider) {
    this.integrationHelperProvider = integrationHelperProvider;
  }

  @Override
  public BaseLoyaltyIntegration get() {
    // There is no null check here, so a null from the companion method passes through;
    // LoyaltyRepository takes the integration as nullable and treats null as disabled.
    return InternalLoyaltyFeature.Companion.providesLoyaltyIntegration(integrationHelperProvider.get());
  }

  public static InternalLoyaltyFeature_Companion_ProvidesLoyaltyIntegrationFactory create(Provider<IntegrationHelper> integrationHelperProvider) {
    return new InternalLoyaltyFeature_Companion_ProvidesLoyaltyIntegrationFactory(integrationHelperProvider);
  }
}
