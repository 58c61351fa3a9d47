package com.brilatix.utils

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Selection action mode callback that never starts the mode, so fields using it offer no copy,
 * cut or paste menu.
 */
class DisabledCopyPasteSelectionCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
