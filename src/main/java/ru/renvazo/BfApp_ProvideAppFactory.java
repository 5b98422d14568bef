/*
 * Dagger Factory that supplies the BfApp module instance, held from construction, by calling its
 * provideApp; create and the constructor are equivalent, and proxyProvideApp throws
 * NullPointerException if provideApp returns null.
 */
package ru.renvazo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BfApp_ProvideAppFactory implements Factory<BfApp> {
  private final BfApp module;

  public BfApp_ProvideAppFactory(BfApp module) {
    this.module = module;
  }

  @Override
  public BfApp get() {
    return provideInstance(module);
  }

  public static BfApp provideInstance(BfApp module) {
    return proxyProvideApp(module);
  }

  public static BfApp_ProvideAppFactory create(BfApp module) {
    return new BfApp_ProvideAppFactory(module);
  }

  public static BfApp proxyProvideApp(BfApp instance) {
    return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
