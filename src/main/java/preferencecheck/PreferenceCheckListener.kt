/*
 * Forwards a switch's checked change to the preferences adapter, keyed by the id of the preference
 * captured when the listener was built; the button argument is not used.
 */
package preferencecheck

import android.widget.CompoundButton
import com.brilatix.entities.preferences.PreferencesEntity
import com.brilatix.modules.preferences.adapter.PreferencesAdapter

class PreferenceCheckListener(
    val adapter: PreferencesAdapter,
    val preference: PreferencesEntity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        adapter.onCheckedChanged(preference.id, isChecked)
    }
}
