/*
 * Scope annotation tying a binding to one component instance's lifetime.
 */
package com.dorralio.nxtenterprise.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EnterpriseScope
