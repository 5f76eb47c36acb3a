/*
 * Lets the graph obtain a ScreenSelector from CommunityScreenSelectorModule. get() forwards to the
 * static providesScreenSelector, which calls the module and throws a NullPointerException if the
 * module returned null. Each get() makes a new ScreenSelector, and the component's scope decides
 * how many are kept.
 */
package com.galbevia.android.twilio.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityScreenSelectorModule_ProvidesScreenSelectorFactory implements Factory<ScreenSelector> {
  private final CommunityScreenSelectorModule module;

  public CommunityScreenSelectorModule_ProvidesScreenSelectorFactory(
      CommunityScreenSelectorModule module) {
    this.module = module;
  }

  @Override
  public ScreenSelector get() {
    return providesScreenSelector(module);
  }

  public static CommunityScreenSelectorModule_ProvidesScreenSelectorFactory create(
      CommunityScreenSelectorModule module) {
    return new CommunityScreenSelectorModule_ProvidesScreenSelectorFactory(module);
  }

  public static ScreenSelector providesScreenSelector(CommunityScreenSelectorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesScreenSelector());
  }
}
