/*
 * Supplies SharedPref objects to Dagger. get pulls a Context from the provider and passes it to
 * the module's provideShared. A null result is rejected with a NullPointerException carrying the
 * message below.
 */
package ru.renvazo.db;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPref_ProvideSharedFactory implements Factory<SharedPref> {
  private final SharedPref module;

  private final Provider<Context> contextProvider;

  public SharedPref_ProvideSharedFactory(
      SharedPref module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPref get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPref provideInstance(
      SharedPref module, Provider<Context> contextProvider) {
    return proxyProvideShared(module, contextProvider.get());
  }

  public static SharedPref_ProvideSharedFactory create(
      SharedPref module, Provider<Context> contextProvider) {
    return new SharedPref_ProvideSharedFactory(module, contextProvider);
  }

  /**
   * Static entry point used when the context is already at hand rather than behind a Provider.
   */
  public static SharedPref proxyProvideShared(SharedPref instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideShared(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
