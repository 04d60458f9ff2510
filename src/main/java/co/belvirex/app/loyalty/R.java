package co.belvirex.app.loyalty;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int ic_ashare=0x79010000;

    public static final int ic_info=0x79010001;

    public static final int ic_trophy=0x79010002;

    public static final int round_corners_progress_bar=0x79010003;

    public static final int rounded_stroke_very_light_pink_two=0x79010004;

    public static final int rounded_stroke_very_light_pink_two_ripple=0x79010005;

    public static final int selector_light_grey_blue=0x79010006;
  }

  public static final class id {
    private id() {}

    public static final int appliedDiscountBannerLayout=0x79020000;

    public static final int appliedRewardTextView=0x79020001;

    public static final int applyRewardButton=0x79020002;

    public static final int balanceSectionContainer=0x79020003;

    public static final int balanceTextView=0x79020004;

    public static final int balanceView=0x79020005;

    public static final int cardImageView=0x79020006;

    public static final int chooseReward=0x79020007;

    public static final int contentLayout=0x79020008;

    public static final int descriptionTextView=0x79020009;

    public static final int dividerView=0x7902000a;

    public static final int edit_name=0x7902000b;

    public static final int emptyStateView=0x7902000c;

    public static final int expandActionTextView=0x7902000d;

    public static final int imageView=0x7902000e;

    public static final int lockImageView=0x7902000f;

    public static final int maxProgressTextView=0x79020010;

    public static final int progressBar=0x79020011;

    public static final int progressIndicator=0x79020012;

    public static final int progressLayout=0x79020013;

    public static final int progressTextView=0x79020014;

    public static final int purchasableRewardsRecyclerView=0x79020015;

    public static final int recyclerView=0x79020016;

    public static final int rewardNameTextView=0x79020017;

    public static final int rewardsInfo=0x79020018;

    public static final int rootLayout=0x79020019;

    public static final int settingUpTextView=0x7902001a;

    public static final int shareButton=0x7902001b;

    public static final int shareWithFriendsView=0x7902001c;

    public static final int swipeRefresh=0x7902001d;

    public static final int tierLevelTextView=0x7902001e;

    public static final int tierNameTextView=0x7902001f;

    public static final int tierTextView=0x79020020;

    public static final int titleTextView=0x79020021;

    public static final int toolbar=0x79020022;

    public static final int unclaimedRewardsLayout=0x79020023;

    public static final int unclaimedRewardsRecyclerView=0x79020024;

    public static final int waysToEarnExtraView=0x79020025;

    public static final int yourBalanceTextView=0x79020026;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_my_rewards=0x79030000;

    public static final int dialog_fragment_my_rewards=0x79030001;

    public static final int item_purchasable_reward=0x79030002;

    public static final int item_unclaimed_reward=0x79030003;

    public static final int item_way_to_earn_extra=0x79030004;

    public static final int view_loyalty_balance=0x79030005;

    public static final int view_loyalty_balance_simple=0x79030006;

    public static final int view_loyalty_balance_with_progress_bar=0x79030007;

    public static final int view_share_with_friends=0x79030008;

    public static final int view_ways_to_earn_extra=0x79030009;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_my_reward_dialog=0x79040000;

    public static final int menu_my_rewards=0x79040001;
  }
}
