package co.belvirex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "co.belvirex.app.id_De2wwUnDfk";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "installed";

  public static final int VERSION_CODE = 111;

  public static final String VERSION_NAME = "1";

  public static final boolean APPSFLYER_ENABLED = false;

  public static final boolean ITERABLE_ENABLED = false;
}
