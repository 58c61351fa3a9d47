/*
 * Provides the SDK's event parameters through one shared instance, whose custom event value is
 * fetched from OrigoMobileKeysApi.
 */
package com.selbevia.origo.api;

import com.assaabloy.mobilekeys.api.EventParameters;

final class DefaultEventParameters
  implements EventParameters
{
  public static final DefaultEventParameters INSTANCE = new DefaultEventParameters();
  
  @Override
  public final Short customEventValue()
  {
    // Counter arithmetic; only the parity of the step picks the branch.
    int step = OrigoMobileKeysApi.branchSeed + 19;
    // Writes the step back into OrigoMobileKeysApi.branchState modulo 128, so each call advances
    // that shared static counter.
    OrigoMobileKeysApi.branchState = step % 128;
    byte branch = 0;
    if (step % 2 != 0) {
      branch = 85;
    } else {
      branch = 95;
    }

    if (branch != 95) {
      OrigoMobileKeysApi.getCustomEventValue();
      int trap = 52 / 0;
      return OrigoMobileKeysApi.getCustomEventValue();
    }

    // An even step lands here and returns getCustomEventValue() directly.
    return OrigoMobileKeysApi.getCustomEventValue();
  }

  public DefaultEventParameters() {}
}
