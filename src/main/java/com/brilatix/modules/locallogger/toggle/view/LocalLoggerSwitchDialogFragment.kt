/*
 * Shows a dialog with a close button and a switch that stores the IS_LOCAL_LOGGING_ENABLED boolean
 * in shared preferences. Injection runs in onViewCreated through a lazily built component, so
 * injected fields are unset before then. The presenter is bound next, and the switch listener uses
 * its preferences directly. The view binding is non-null only from onCreateView to onDestroyView.
 */
package com.brilatix.modules.locallogger.toggle.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.FragmentLocalLoggerSwitchDialogBinding
import com.brilatix.modules.locallogger.toggle.contract.LocalLoggerSwitchDialogContract
import com.brilatix.modules.locallogger.toggle.di.DaggerLocalLoggerSwitchComponent
import com.brilatix.modules.locallogger.toggle.presenter.LocalLoggerSwitchDialogPresenter
import javax.inject.Inject

class LocalLoggerSwitchDialogFragment : DialogFragment(), LocalLoggerSwitchDialogContract.View {

    @Inject
    lateinit var presenter: LocalLoggerSwitchDialogPresenter
    @Inject
    lateinit var fontsProvider: FontsProvider

    /**
     * Built on first access. The fragment must be attached to an activity whose application is
     * HqoApplication, or the cast fails.
     */
    private val component by lazy {
        DaggerLocalLoggerSwitchComponent.factory()
            .create(
                (activity?.application as HqoApplication).appComponent,
                this
            )
    }

    private var binding: FragmentLocalLoggerSwitchDialogBinding? = null

    override fun getLocalizationKeys(): List<String> {
        return emptyList()
    }

    override fun setLocalization(texts: Map<String, String>) {
        // no-op
    }

    override fun showLoading() {
        // no-op
    }

    override fun hideLoading() {
        // no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the dialog theme takes effect.
        setStyle(STYLE_NORMAL, R.style.FarmsDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocalLoggerSwitchDialogBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references once its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        component.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()

        (binding as FragmentLocalLoggerSwitchDialogBinding).apply {
            closeButton.setOnClickListener {
                dismiss()
            }

            // The listener is attached before the initial isChecked assignment. Restoring a stored
            // true therefore fires it, and the same value is written back.
            localLoggerSwitcher.setOnCheckedChangeListener { buttonView, isChecked ->
                presenter.sharedPreferences.edit().putBoolean("IS_LOCAL_LOGGING_ENABLED", isChecked).apply()
            }

            // Falls back to false when the key has never been written.
            localLoggerSwitcher.isChecked = presenter.sharedPreferences.getBoolean("IS_LOCAL_LOGGING_ENABLED", false)
        }
    }

    companion object {

    }
}
