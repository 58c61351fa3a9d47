/*
 * Wraps the Application supplied by EnterpriseDaggerModule in a Dagger Factory. The injection
 * graph can read it through get() or through the static provideApp helper.
 */
package com.dorralio.nxtenterprise.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterpriseDaggerModule_ProvideAppFactory implements Factory<Application> {
  private final EnterpriseDaggerModule module;

  public EnterpriseDaggerModule_ProvideAppFactory(EnterpriseDaggerModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApp(module);
  }

  public static EnterpriseDaggerModule_ProvideAppFactory create(EnterpriseDaggerModule module) {
    return new EnterpriseDaggerModule_ProvideAppFactory(module);
  }

  public static Application provideApp(EnterpriseDaggerModule instance) {
    // Throws a NullPointerException with this message if the module's provideApp returns null,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideApp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
