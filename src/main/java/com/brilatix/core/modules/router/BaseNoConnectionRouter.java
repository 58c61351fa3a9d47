package com.brilatix.core.modules.router;

import android.content.DialogInterface;
import androidx.fragment.app.FragmentManager;
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Routers that show the no-connection dialog. Java, so that routers taking the fragment manager
 * as nullable or not both override it.
 */
public interface BaseNoConnectionRouter {

    void showNoConnectionDialog(NoConnectionDialogFragment.DialogType dialogType,
                                FragmentManager fragmentManager,
                                DialogInterface.OnDismissListener listener,
                                Function0<Unit> repeatCallback);

    void dismissNoConnectionDialog(FragmentManager fragmentManager);
}
