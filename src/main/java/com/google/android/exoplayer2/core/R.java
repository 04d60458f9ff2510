package com.google.android.exoplayer2.core;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int text = 1946615990;

    public static final int title = 1946615996;

    private id() {
    }
  }

  public static final class string {
    public static final int exo_download_completed = 1946943521;

    public static final int exo_download_description = 1946943522;

    public static final int exo_download_downloading = 1946943523;

    public static final int exo_download_failed = 1946943524;

    public static final int exo_download_notification_channel_name = 1946943525;

    public static final int exo_download_paused = 1946943526;

    public static final int exo_download_paused_for_network = 1946943527;

    public static final int exo_download_paused_for_wifi = 1946943528;

    public static final int exo_download_removing = 1946943529;

    private string() {
    }
  }
}
