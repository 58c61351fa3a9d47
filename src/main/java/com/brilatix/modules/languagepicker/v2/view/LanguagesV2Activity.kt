package com.brilatix.modules.languagepicker.v2.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class LanguagesV2Activity: BaseContentActivity() {

    public override fun attachBaseContext(newBase: Context){
        // The base context is wrapped so resource and string lookups in this activity go through
        // the Sydalio wrapper.
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding again would stack a duplicate.
        savedInstanceState ?: navigateToFragment(LanguagesV2Fragment.newInstance())
    }

    public override fun onCreateView(
        name: String, context: Context, attrs: AttributeSet): View? {
        // The Sydalio plugin hook runs for every inflated view before normal view creation.
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    public override val ignoreInstallerVerification: Boolean
        get() = false

    override val isConnectivityWarningV2 = true

    companion object
}
