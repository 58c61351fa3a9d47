/*
 * Hosts the safety map screen. Callers get its intent from createIntent, which resets the shared
 * SafeMapState to its default with the given preselected layers before the activity starts.
 * onCreate then inflates the layout and adds the container fragment.
 */
package com.dorralio.safetymap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorralio.livesafesdk.common.ThemedActivity;
import com.dorralio.safetymap.layers.MapLayer;

import java.util.List;

public class SafeMapActivity extends ThemedActivity {
    public static Intent createIntent(@NonNull Context context, @Nullable List<MapLayer> preSelectedLayers) {
        // The state is reset when the intent is built, not when the activity launches.
        SafeMapState.getInstance().enterDefaultState(preSelectedLayers);
        return new Intent(context, SafeMapActivity.class);
    }

    @Override
    public void customize() {

    }

    @Override
    public String getScreenName() {
        return "SafetyMap";
    }

    public void initFragment() {
        getSupportFragmentManager().beginTransaction().add(R.id.frame_container, SafeMapContainerFragment.getInstance()).commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_safety_map);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (bundle == null) {
            initFragment();
        }
    }
}
