/**
 * Build-time constants, as the Android build would generate them.
 */
package com.galbevia.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galbevia.android";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final boolean IS_B2B = true;
  // Default addresses for the "system" and "support" e-mail types; a custom app's organisation
  // replaces them with its own.
  public static final String SUPPORT_EMAIL = "support@prodhost.example";
  public static final String SYSTEM_EMAIL = "system@prodhost.example";
}
