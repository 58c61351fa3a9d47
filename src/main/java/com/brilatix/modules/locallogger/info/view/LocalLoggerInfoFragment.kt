/*
 * Shows one local logger entry in a bottom sheet: onCreateView inflates the binding and
 * onViewCreated fills it from the entry passed in the fragment arguments. Dependencies come from a
 * Dagger component built lazily from the application's app component. Injection must run before
 * the presenter is bound and told the view exists. The entry is read from the arguments again on
 * each use, and the presenter is handed the same entry. Button labels are set through
 * setLocalization from the texts stored under the keys that getLocalizationKeys lists.
 */
package com.brilatix.modules.locallogger.info.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentLocalLoggerInfoBinding
import com.brilatix.modules.locallogger.info.contract.LocalLoggerInfoContract
import com.brilatix.modules.locallogger.info.di.DaggerLocalLoggerInfoComponent
import com.brilatix.modules.locallogger.info.di.LocalLoggerInfoComponent
import com.brilatix.modules.locallogger.info.presenter.LocalLoggerInfoPresenter
import app.locallogger.info.LocalLoggerInfoClickListener
import javax.inject.Inject

class LocalLoggerInfoFragment : BottomSheetDialogFragment(), LocalLoggerInfoContract.View {

    companion object {
        /**
         * Argument key under which the LocalLoggerDataEntity is stored; getEntity reads it back
         * with this key.
         */
        const val LOCAL_LOGGER_ENTITY = "local_logger_data_entity"
    }

    @Inject
    lateinit var presenter: LocalLoggerInfoPresenter
    @Inject
    lateinit var fontsProvider: FontsProvider
    @Inject
    lateinit var colorsProvider: ColorsProvider

    /**
     * Built on first access, which is the inject call in onViewCreated; if the fragment has no
     * activity, or its application is not an HqoApplication, the cast throws.
     */
    private val component: LocalLoggerInfoComponent by lazy {
        DaggerLocalLoggerInfoComponent.factory().create(
            (activity?.application as HqoApplication).getAppComponent(),
            this)
    }

    /**
     * Null until onCreateView assigns it.
     */
    private var binding: FragmentLocalLoggerInfoBinding? = null
    private var localization: Map<String, String>? = null

    /**
     * Null when the fragment has no arguments; otherwise the result of getSerializableByKey for
     * LOCAL_LOGGER_ENTITY, fetched anew on every call.
     */
    private fun getEntity(): LocalLoggerDataEntity? {
        return arguments?.getSerializableByKey(LOCAL_LOGGER_ENTITY, LocalLoggerDataEntity::class.java)
    }

    /**
     * The cast throws while binding is still null, so every caller must run after onCreateView.
     */
    private fun getBinding() = binding as FragmentLocalLoggerInfoBinding

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills presenter, fontsProvider and colorsProvider, which the following lines use, so
        // this call must come first.
        component.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()
        // Sets the dialog window's background to transparent; if there is no dialog or window,
        // nothing is set.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        applyFontToViews(fontsProvider.getRegularTypeface(), getBinding().dialogTitle)
        applyFontToViews(fontsProvider.getSolidTypeface(), getBinding().dialogDescription, getBinding().exportActionButton, getBinding().closeActionButton, getBinding().dialogAdditionalDescription)
        //get color from provider
        val textColor = colorsProvider.getColor()
        setTextViewColors(textColor, getBinding().dialogTitle, getBinding().dialogDescription, getBinding().dialogAdditionalDescription)
        // A null entity leaves the title and description text null.
        getBinding().apply {
            dialogTitle.text = getEntity()?.sdkName
            dialogDescription.text = getEntity()?.message
            // Uses the entry's "is_real_sdk" property when present, else "true". For example, a
            // property value false passes arrayOf("false") to formatString, while a missing
            // property or missing entity passes arrayOf("true"). Because of toString, a non-string
            // value passes its string form.
            dialogAdditionalDescription.text =
                if (getEntity()?.properties?.get("is_real_sdk") != null) {
                    `$InternalALPlugin`.formatString(this@LocalLoggerInfoFragment, arrayOf<Any>(getEntity()?.properties?.get("is_real_sdk").toString()), R.string.is_real_sdk)
                } else {
                    `$InternalALPlugin`.formatString(this@LocalLoggerInfoFragment, arrayOf<Any>("true"), R.string.is_real_sdk)
                }
            closeActionButton.setOnClickListener(LocalLoggerInfoClickListener(this@LocalLoggerInfoFragment, 0))
            // Export copies the entry's log text to the clipboard, then closes the sheet.
            exportActionButton.setOnClickListener(LocalLoggerInfoClickListener(this@LocalLoggerInfoFragment, 1))
        }

        val name = arguments?.getString("local_logger_entity")
        presenter.exportLogsHelper.sdkName = name
        // The presenter keeps the same entity that is shown in these views.
        presenter.entity = getEntity()

    }

    /**
     * Also keeps the map; a key missing from texts sets that button's text to null.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        getBinding().apply {
            closeActionButton.text = texts["ll_dialog_action_cancel"]
            exportActionButton.text = texts["ll_dialog_action_export"]
        }
    }

    /**
     * These are the only two keys that setLocalization reads, one for each button.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "ll_dialog_action_cancel",
        "ll_dialog_action_export"
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        binding = FragmentLocalLoggerInfoBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * There is no loading indicator, so this call and hideLoading do nothing.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

}
