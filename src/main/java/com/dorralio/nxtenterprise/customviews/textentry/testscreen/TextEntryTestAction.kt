/*
 * The single action type shared by TextEntryTestVM and TextEntryTestScreen.
 */
package com.dorralio.nxtenterprise.customviews.textentry.testscreen

object TextEntryTestAction
