/*
 * Adapts AppModule.getCompositeDisposable to Dagger's Factory interface; get() calls the module
 * method every time, and because the binding is unscoped each caller receives a separate
 * CompositeDisposable.
 */
package com.galbevia.android.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class AppModule_GetCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  public AppModule_GetCompositeDisposableFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return getCompositeDisposable(module);
  }

  public static AppModule_GetCompositeDisposableFactory create(AppModule module) {
    return new AppModule_GetCompositeDisposableFactory(module);
  }

  public static CompositeDisposable getCompositeDisposable(AppModule instance) {
    // Throws NullPointerException if the module method returns null, since the binding is not
    // @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.getCompositeDisposable());
  }
}
