/*
 * Puts an injector factory for the imported receiver class into the injector map, so that this
 * receiver is injected through its own dedicated subcomponent.
 */
package com.brilatix.mobileaccess.data.macmanager.salto.di;

import com.evradex.saltocontroller.receivers.SaltoRenewKeyReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = SaltoModule_ContributeSaltoRenewKeyReceiver.SaltoRenewKeyReceiverSubcomponent.class
)
public abstract class SaltoModule_ContributeSaltoRenewKeyReceiver {
  private SaltoModule_ContributeSaltoRenewKeyReceiver() {
  }

  /**
   * The map key is the receiver class, and the value is the subcomponent factory declared below.
   */
  @Binds
  @IntoMap
  @ClassKey(SaltoRenewKeyReceiver.class)
  @SuppressWarnings("ClassNewInstance")
  public abstract AndroidInjector.Factory<?> bindSaltoRenewKeyReceiverInjector(
      SaltoRenewKeyReceiverSubcomponent.Factory builder);

  /**
   * Its factory builds an injector whose type argument ties it to this single receiver class.
   */
  @Subcomponent
  public interface SaltoRenewKeyReceiverSubcomponent extends AndroidInjector<SaltoRenewKeyReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SaltoRenewKeyReceiver> {
    }
  }
}
