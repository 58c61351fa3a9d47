/*
 * Carries out one navigation command, with the FragmentNavigator to act on supplied on each call.
 */
package com.brilatix.core.di

import com.brilatix.core.entities.navigation.NavigationCommandEntity
import com.brilatix.core.modules.view.fragments.FragmentNavigator

interface NavigationCommandHandler {
    fun handleCommand(command: NavigationCommandEntity, navigator: FragmentNavigator)
}
