/*
 * Runs a dialog where the user picks a saved farm from a list or types a farm URL, and reports
 * cancel or OK back to the host through fragment results. The fragment is the presenter's view:
 * onViewCreated injects dependencies, binds the presenter and starts it, and the presenter calls
 * back into the show and hide methods with texts, farms and status. The farms list and
 * selectedFarmIndex are shared by the picker result, showFarms and the URL text watcher.
 * isTextWatcherEnabled is turned off around code-driven edits of the URL field so that they keep
 * the selection.
 */
package com.brilatix.modules.farms.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.farms.dialog.FarmsDialogClickListener
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentFarmsDialogBinding
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.farms.contract.FarmsDialogContract
import com.brilatix.modules.farms.di.DaggerFarmsDialogComponent
import com.brilatix.modules.farms.di.FarmsDialogComponent
import com.brilatix.modules.farms.presenter.FarmsDialogPresenter
import com.brilatix.utils.extensions.isLocalLoggingEnabled
import javax.inject.Inject

class FarmsDialogFragment : DialogFragment(), FarmsDialogContract.View {

    /**
     * Kept after setLocalization so the alert dialogs built later can read their titles and
     * messages.
     */
    internal var localizationTexts: Map<String, String>? = null
    @Inject
    lateinit var presenter: FarmsDialogPresenter
    @Inject
    lateinit var fontsProvider: FontsProvider
    internal lateinit var selectFarmLauncher : ActivityResultLauncher<Intent>
    internal var binding: FragmentFarmsDialogBinding? = null
    /**
     * Lazy, so it is built on first use in onViewCreated, once the activity is attached; the cast
     * requires the application to be an HqoApplication.
     */
    private val component: FarmsDialogComponent by lazy {
        DaggerFarmsDialogComponent.factory()
            .create((activity?.application as HqoApplication).appComponent, this)
    }


    /**
     * Index 0 is the placeholder that showFarms inserts, with a null url, and the presenter's
     * farms follow from 1, so a position returned by the picker indexes this list directly.
     */
    internal val farms: ArrayList<FarmEntity> = arrayListOf()
    /**
     * -1 means no list entry is chosen; the text watcher sets it back to -1 whenever the user
     * edits the URL.
     */
    internal var selectedFarmIndex = -1

    /**
     * Keys the presenter resolves into texts; setLocalization reads only some of them, and the
     * alert dialogs read the rest.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "auth_Farm_Section",
        "auth_Saved_Farm",
        "auth_Enter_farm_url",
        "Cancel",
        "auth_Select",
        "Back",
        "auth_Auth_remove_farm",
        "login_Farm_updated_to",
        "login_Farm_removed",
        "login_Updated",
        "OK",
        "auth_Auth_select_one"
    )

    override fun setLocalization(texts: Map<String, String>) {
        this.localizationTexts = texts
        getBinding().title?.text = texts["auth_Farm_Section"]
        getBinding().savedFarm?.text = texts["auth_Saved_Farm"]
        getBinding().farmUrlInput?.hint = texts["auth_Enter_farm_url"]
        getBinding().close?.text = texts["Cancel"]
        getBinding().select?.text = texts["auth_Select"]
        getBinding().removeFarm?.text = texts["auth_Auth_remove_farm"]
    }

    companion object{}

    /**
     * False only while code writes into farmUrlInput, which lets afterTextChanged tell user typing
     * from code-driven changes.
     */
    private var isTextWatcherEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FarmsDialog)

        // Registered in onCreate because a result launcher must be registered before the fragment
        // is started.
        selectFarmLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result: ActivityResult ->
            if(result.resultCode == RESULT_OK){
                result.data?.let {
                    // The returned position is used unchanged as an index into farms, so position
                    // 0 means the placeholder.
                    val selectedPosition = it.getIntExtra("selected_farm_position", -1)

                    isTextWatcherEnabled = false
                    selectedFarmIndex = selectedPosition
                    getBinding().farmsSelector.text = farms[selectedFarmIndex].description
                    getBinding().farmUrlInput.setText(farms[selectedFarmIndex].url)
                    isTextWatcherEnabled = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentFarmsDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is injected only in onViewCreated, so it can still be uninitialized here
        // if no view was ever created.
        if (::presenter.isInitialized) {
            presenter.view = null
            presenter.onViewDestroyed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding throws until a new view is inflated.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Neither presenter nor fontsProvider may be touched before this injection.
        component.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()

        getBinding().farmsSelector.setOnClickListener(FarmsDialogClickListener(this, 0))
        getBinding().close.setOnClickListener {
            // An empty bundle under its own key lets the host tell a cancel apart from
            // "farm_OK_result".
            setFragmentResult("farm_cancel",Bundle())
            dismiss()
        }

        getBinding().select.setOnClickListener {
            // The typed text is matched against farm URLs, ignoring case (see FarmsDialogClickListener).
            // Paused so text changes made synchronously while storing don't reset the selection.
            isTextWatcherEnabled = false
            FarmsDialogClickListener(this, 2).onClick(it)
            isTextWatcherEnabled = true
        }

        getBinding().removeFarm.setOnClickListener(FarmsDialogClickListener(this, 3))

        getBinding().farmUrlInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // For example, after picking the farm at index 2 the user types one character: the
                // selector text is cleared and the index drops to -1, so the typed URL is no
                // longer tied to a list entry.
                if (isTextWatcherEnabled) {
                    getBinding().farmsSelector.text = ""
                    selectedFarmIndex = -1
                }
            }
        })

        getBinding().localLoggerSwitcher.setOnCheckedChangeListener { _, isChecked ->
            val sharedPreferences = presenter.sharedPreferences
            // apply() saves the preference asynchronously.
            sharedPreferences.edit().putBoolean("IS_LOCAL_LOGGING_ENABLED", isChecked).apply()
        }

        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            getBinding().title,
            getBinding().savedFarm,
            getBinding().removeFarm,
            getBinding().farmsSelector,
            getBinding().farmUrlInput,
            getBinding().close,
            getBinding().select,
            getBinding().enableLocalLogger
        )

        // The change listener is already set, so if this value differs from the switch's current
        // state, the listener fires and writes the same value back.
        val isEnabled = isLocalLoggingEnabled(presenter.sharedPreferences)
        getBinding().localLoggerSwitcher.isChecked = isEnabled
    }

    override fun showLoading() {
        getBinding().farmsDialogFullScreenProgress.visibility = View.VISIBLE
    }

    override fun showSelectedFarm(farmEntity: FarmEntity) {
        createUpdatedDialogBuilder()?.apply {
            setMessage("${localizationTexts?.get("login_Farm_updated_to")} ${farmEntity.description}")
            create().show()
        }
    }

    override fun showFarms(farms: List<FarmEntity>, selectedFarmEntity: FarmEntity?) {
        // For example, presenter farms [A, B] become [Select Farm, A, B], so A sits at index 1.
        this.farms.add(0, FarmEntity(null, "Select Farm"))
        this.farms.addAll(1, farms)
        // If the picker already set an index, that choice is kept and only the selector label is
        // refreshed.
        if(selectedFarmIndex == -1){
        // A match on B's url gives 2. When selectedFarmEntity is null, the comparison is against
        // null, so the placeholder matches at index 0.
        selectedFarmIndex = this.farms.indexOfFirst { farmEntity ->
            farmEntity.url == selectedFarmEntity?.url
        }
        // If there is no match, the placeholder is shown and the URL field is left untouched.
        if(selectedFarmIndex < 0) selectedFarmIndex = 0 else {
            // Paused as for a farm chosen in the picker: filling the URL field keeps the selection.
            isTextWatcherEnabled = false
            getBinding().farmUrlInput.setText(this.farms[selectedFarmIndex].url)
            isTextWatcherEnabled = true
        }
        }

        getBinding().farmsSelector.text = this.farms[selectedFarmIndex].description
    }

    override fun showEmptyState() {
        createUpdatedDialogBuilder()?.apply {
            setMessage(localizationTexts?.get("login_Farm_removed"))
            create().show()
        }
    }

    override fun hideLoading() {
        getBinding().farmsDialogFullScreenProgress.visibility = View.GONE
    }

    override fun showFarmDetails(farm: FarmEntity) {
        getBinding().savedFarmGroup.setVisible(true)
        // Appends after the localized label that setLocalization placed in the same view.
        getBinding().savedFarm.append(" ${farm.description}\n${farm.url}")
    }

    private fun getBinding(): FragmentFarmsDialogBinding {
        // The cast throws outside the span from onCreateView to onDestroyView, when binding is
        // null.
        return binding as FragmentFarmsDialogBinding
    }

    internal fun findFarmByName(name: String): FarmEntity? {
        // Matches on url, not on description, and returns the first hit. The placeholder's null
        // url never matches a non-null name.
        return farms.find { it.url.equals(name, ignoreCase = true) }
    }

    // Shared "updated" dialog with an OK button; null when the fragment has no context
    private fun createUpdatedDialogBuilder(): AlertDialog.Builder? {
        val context = context ?: return null
        // Pressing OK sends "farm_OK_result" to the host and also dismisses this fragment, not
        // only the alert.
        return AlertDialog.Builder(context)
            .setTitle(localizationTexts?.get("login_Updated"))
            .setPositiveButton(localizationTexts?.get("OK")) { _, _ ->
                setFragmentResult("farm_OK_result", bundleOf("result" to "OK"))
                dismiss()
            }
    }
}
