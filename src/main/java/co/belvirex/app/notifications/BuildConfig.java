package co.belvirex.app.notifications;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "co.belvirex.app.id_De2wwUnDfk";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "installed";
}
