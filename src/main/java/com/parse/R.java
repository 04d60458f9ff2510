package com.parse;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int font = 2130903503;

    public static final int fontProviderAuthority = 2130903505;

    public static final int fontProviderCerts = 2130903506;

    public static final int fontProviderFetchStrategy = 2130903507;

    public static final int fontProviderFetchTimeout = 2130903508;

    public static final int fontProviderPackage = 2130903509;

    public static final int fontProviderQuery = 2130903510;

    public static final int fontStyle = 2130903512;

    public static final int fontWeight = 2130903514;

    private attr() {
    }
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2130968576;

    private bool() {
    }
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131034728;

    public static final int notification_icon_bg_color = 2131034729;

    public static final int ripple_material_light = 2131034744;

    public static final int secondary_text_default_material_light = 2131034748;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131099737;

    public static final int compat_button_inset_vertical_material = 2131099738;

    public static final int compat_button_padding_horizontal_material = 2131099739;

    public static final int compat_button_padding_vertical_material = 2131099740;

    public static final int compat_control_corner_material = 2131099741;

    public static final int notification_action_icon_size = 2131100204;

    public static final int notification_action_text_size = 2131100205;

    public static final int notification_big_circle_margin = 2131100206;

    public static final int notification_content_margin_start = 2131100207;

    public static final int notification_large_icon_height = 2131100208;

    public static final int notification_large_icon_width = 2131100209;

    public static final int notification_main_column_padding_top = 2131100210;

    public static final int notification_media_narrow_margin = 2131100211;

    public static final int notification_right_icon_size = 2131100212;

    public static final int notification_right_side_padding_top = 2131100213;

    public static final int notification_small_icon_background_padding = 2131100214;

    public static final int notification_small_icon_size_as_large = 2131100215;

    public static final int notification_subtext_size = 2131100216;

    public static final int notification_top_pad = 2131100217;

    public static final int notification_top_pad_large_text = 2131100218;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int notification_action_background = 2131165925;

    public static final int notification_bg = 2131165926;

    public static final int notification_bg_low = 2131165927;

    public static final int notification_bg_low_normal = 2131165928;

    public static final int notification_bg_low_pressed = 2131165929;

    public static final int notification_bg_normal = 2131165930;

    public static final int notification_bg_normal_pressed = 2131165931;

    public static final int notification_icon_background = 2131165932;

    public static final int notification_template_icon_bg = 2131165933;

    public static final int notification_template_icon_low_bg = 2131165934;

    public static final int notification_tile_bg = 2131165935;

    public static final int notify_panel_notification_icon_bg = 2131165936;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_container = 2131296314;

    public static final int action_divider = 2131296316;

    public static final int action_image = 2131296317;

    public static final int action_text = 2131296323;

    public static final int actions = 2131296324;

    public static final int async = 2131296345;

    public static final int blocking = 2131296366;

    public static final int chronometer = 2131296395;

    public static final int forever = 2131296501;

    public static final int icon = 2131296532;

    public static final int icon_group = 2131296535;

    public static final int info = 2131296543;

    public static final int italic = 2131296554;

    public static final int line1 = 2131296569;

    public static final int line3 = 2131296570;

    public static final int normal = 2131296660;

    public static final int notification_background = 2131296661;

    public static final int notification_main_column = 2131296662;

    public static final int notification_main_column_container = 2131296663;

    public static final int right_icon = 2131296718;

    public static final int right_side = 2131296719;

    public static final int tag_transition_group = 2131296817;

    public static final int text = 2131296826;

    public static final int text2 = 2131296827;

    public static final int time = 2131296844;

    public static final int title = 2131296845;

    private id() {
    }
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131361850;

    private integer() {
    }
  }

  public static final class layout {
    public static final int notification_action = 2131492988;

    public static final int notification_action_tombstone = 2131492989;

    public static final int notification_template_custom_big = 2131492996;

    public static final int notification_template_icon_group = 2131492997;

    public static final int notification_template_part_chronometer = 2131493001;

    public static final int notification_template_part_time = 2131493002;

    private layout() {
    }
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131821216;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131886632;

    public static final int TextAppearance_Compat_Notification_Info = 2131886633;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131886635;

    public static final int TextAppearance_Compat_Notification_Time = 2131886638;

    public static final int TextAppearance_Compat_Notification_Title = 2131886640;

    public static final int Widget_Compat_NotificationActionContainer = 2131887000;

    public static final int Widget_Compat_NotificationActionText = 2131887001;

    private style() {
    }
  }

  public static final class styleable {
    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int FontFamily_fontProviderSystemFontFamily = 6;

    public static final int[] FontFamily = {
      2130903505, 2130903506, 2130903507, 2130903508,
      2130903509, 2130903510, 2130903511
    };

    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143,
      16844144, 2130903503, 2130903512, 2130903513,
      2130903514, 2130904179
    };

    private styleable() {
    }
  }
}
