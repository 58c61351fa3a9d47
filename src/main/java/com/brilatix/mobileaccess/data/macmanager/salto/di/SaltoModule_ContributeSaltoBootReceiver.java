/*
 * Registers an injector factory for the imported receiver class in the injector map, so that this
 * receiver gets its dependencies through its own subcomponent.
 */
package com.brilatix.mobileaccess.data.macmanager.salto.di;

import com.evradex.saltocontroller.receivers.SaltoBootReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = SaltoModule_ContributeSaltoBootReceiver.SaltoBootReceiverSubcomponent.class
)
public abstract class SaltoModule_ContributeSaltoBootReceiver {
  private SaltoModule_ContributeSaltoBootReceiver() {
  }

  /**
   * Adds a map entry keyed by the receiver's class, with the subcomponent factory as its value.
   * Dagger rejects a second entry under the same class key in one map.
   */
  @Binds
  @IntoMap
  @ClassKey(SaltoBootReceiver.class)
  @SuppressWarnings("ClassNewInstance")
  public abstract AndroidInjector.Factory<?> bindSaltoBootReceiverInjector(
      SaltoBootReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface SaltoBootReceiverSubcomponent extends AndroidInjector<SaltoBootReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SaltoBootReceiver> {
    }
  }
}
