/*
 * Dagger component that injects CompanyDetailsFragment, drawing shared bindings from AppComponent
 * and screen bindings from CompanyDetailsModule.
 */
package com.brilatix.modules.companydetails.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment

import dagger.BindsInstance
import dagger.Component

@Component(modules = [CompanyDetailsModule::class], dependencies = [AppComponent::class])
interface CompanyDetailsComponent {

    fun inject(fragment: CompanyDetailsFragment)

    @Component.Factory
    interface Factory {
        // Binding the fragment instance lets screen objects receive it as a constructor
        // dependency.
        fun create(appComponent: AppComponent, @BindsInstance fragment: CompanyDetailsFragment): CompanyDetailsComponent
    }
}
