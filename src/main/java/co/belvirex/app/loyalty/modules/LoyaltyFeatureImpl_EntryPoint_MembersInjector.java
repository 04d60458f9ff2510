package co.belvirex.app.loyalty.modules;

public final class LoyaltyFeatureImpl_EntryPoint_MembersInjector {
  private LoyaltyFeatureImpl_EntryPoint_MembersInjector() {
  }

  public static void injectAccountFeatureImplFactory(LoyaltyFeatureImpl.EntryPoint instance,
      LoyaltyFeatureImpl.LoyaltyFeatureImplFactory accountFeatureImplFactory) {
    instance.accountFeatureImplFactory = accountFeatureImplFactory;
  }
}
