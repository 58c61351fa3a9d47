package com.dorralio.nxtenterprise.displayui

/**
 * Entry transitions are shown unless a subclass sets the flag to false.
 */
abstract class EntryTransitionModel : Model {
    /**
     * Whether an entry transition should be shown. Subclasses set this to false when no entry
     * transition is wanted.
     */
    var shouldShowEntryTransition: Boolean = true
}
