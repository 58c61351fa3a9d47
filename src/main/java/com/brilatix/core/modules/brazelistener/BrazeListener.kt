/*
 * Callback contract that receives a fragment to configure, typed with the base presenter, view and
 * binding parameters.
 */
package com.brilatix.core.modules.brazelistener

import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment

interface BrazeListener {
    fun setupFragment(fragment: BaseFragment<BasePresenter, BaseView, ViewBinding>)
}
