/*
 * Field injection for LoyaltyFeatureImpl.EntryPoint: the static method writes the factory straight
 * into the entry point's loyaltyFeatureImplFactory field.
 */
package co.belvirex.app.loyalty.modules;

public final class LoyaltyFeatureImpl_EntryPoint_MembersInjector {
  private LoyaltyFeatureImpl_EntryPoint_MembersInjector() {
  }

  public static void injectLoyaltyFeatureImplFactory(LoyaltyFeatureImpl.EntryPoint instance,
      LoyaltyFeatureImpl.LoyaltyFeatureImplFactory loyaltyFeatureImplFactory) {
    instance.loyaltyFeatureImplFactory = loyaltyFeatureImplFactory;
  }
}
