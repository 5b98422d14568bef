/*
 * Dagger factory that supplies MyTestSingletone: get goes through provideInstance and
 * proxyProvideSingletone to the module's provideSingletone.
 */
package ru.renvazo.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTestSingletone_ProvideSingletoneFactory implements Factory<MyTestSingletone> {
  private final MyTestSingletone module;

  public MyTestSingletone_ProvideSingletoneFactory(MyTestSingletone module) {
    this.module = module;
  }

  @Override
  public MyTestSingletone get() {
    return provideInstance(module);
  }

  public static MyTestSingletone provideInstance(MyTestSingletone module) {
    return proxyProvideSingletone(module);
  }

  public static MyTestSingletone_ProvideSingletoneFactory create(MyTestSingletone module) {
    return new MyTestSingletone_ProvideSingletoneFactory(module);
  }

  public static MyTestSingletone proxyProvideSingletone(MyTestSingletone instance) {
    // A null return from the module would throw NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideSingletone(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
