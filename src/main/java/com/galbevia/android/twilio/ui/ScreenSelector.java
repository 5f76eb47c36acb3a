package com.galbevia.android.twilio.ui;

/**
 * The sample's choice of screens, injected into its splash and settings screens; the app routes its own
 * screens, so it has no members.
 */
public class ScreenSelector {
}
