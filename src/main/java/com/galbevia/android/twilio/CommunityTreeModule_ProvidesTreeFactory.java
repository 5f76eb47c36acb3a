/*
 * Hands the graph the Timber.Tree from CommunityTreeModule. Each get() calls providesTree on the
 * stored module, which builds a new Timber.DebugTree; a null result would throw a
 * NullPointerException. The factory itself keeps no tree.
 */
package com.galbevia.android.twilio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import timber.log.Timber;

public final class CommunityTreeModule_ProvidesTreeFactory implements Factory<Timber.Tree> {
  private final CommunityTreeModule module;

  public CommunityTreeModule_ProvidesTreeFactory(CommunityTreeModule module) {
    this.module = module;
  }

  @Override
  public Timber.Tree get() {
    return providesTree(module);
  }

  public static CommunityTreeModule_ProvidesTreeFactory create(CommunityTreeModule module) {
    return new CommunityTreeModule_ProvidesTreeFactory(module);
  }

  public static Timber.Tree providesTree(CommunityTreeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTree());
  }
}
