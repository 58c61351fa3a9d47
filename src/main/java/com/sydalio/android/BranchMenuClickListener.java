/*
 * Handles a tap on the branch option of the draft menu by replacing the manager's current menu
 * with an IssueOverlayCompat whose view is inflated from the branch menu layout. The overlay's
 * spinner lists the manager's branch names with the current branch first. Its cancel button gets a
 * CloseOverlayClickListener and its confirm button a DraftOptionClickListener that is given the
 * spinner. State is shared through the OverlayManager, whose menu field holds the active menu; the
 * new overlay is stored there only when its view was created.
 */
package com.sydalio.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.util.ArrayList;

/**
 * Opens the branch menu overlay
 */
public class BranchMenuClickListener implements View.OnClickListener {

    /**
     * Draft menu whose manager supplies the branch list, the current branch name and the slot for
     * the active menu.
     */
    public final DraftMenuOverlay overlay;

    public BranchMenuClickListener(DraftMenuOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the Embrace SDK hook before any early return below.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        boolean success = false;
        OverlayManager manager = this.overlay.manager;
        // Returns before touching the current menu when the manager reports no branches, so
        // whatever menu is shown stays in place.
        if(!this.overlay.manager.hasBranches()) {
            AppLog.debug("branching not enabled.");
            return;
        }

        if (manager.menu != null) {
            // A second tap while the branch menu is open is ignored; a menu of any other kind is
            // removed before the new overlay is built.
            if(manager.menu instanceof IssueOverlayCompat) {
                AppLog.debug("BranchMenuOverlay already active");
                return;
            }
            manager.menu.remove();
        }

        // Open the branch menu
        IssueOverlayCompat branchMenuOverlay = new IssueOverlayCompat(manager);

        // Overlay starts its view as null, so this branch is taken only if the IssueOverlayCompat
        // constructor assigns one.
        if(branchMenuOverlay.view != null) {
            AppLog.debug("Branch Menu Overlay is already active! Can't add!");
        }
        else {
            // When createOverlay returns null, success stays false and the manager's menu field is
            // not replaced.
            ViewGroup branchSelectionView = manager.createOverlay(R.layout.sydalio_overlay_branch_menu);
            branchMenuOverlay.view = branchSelectionView;
            success = branchSelectionView != null;
            if(!success) {
                AppLog.debug("Branch Menu Overlay couldn't be added.");
            }
            else {
                Spinner dropdown = branchMenuOverlay.view.findViewById(R.id.sydalio_spinner_branch_select);
                final ArrayAdapter<String> adapter = new ArrayAdapter<>(branchMenuOverlay.view.getContext(), R.layout.sydalio_spinner_item);
                String branchName = this.overlay.manager.branchName;
                // Get list of branches
                ArrayList<Branch> branches = new ArrayList<>();
                // Branches are copied into a fresh list and hasBranches is checked before each
                // pass, so a manager without branches adds nothing.
                boolean hasBranches = this.overlay.manager.hasBranches();
                if(hasBranches) {
                    branches.addAll(this.overlay.manager.branches);
                }
                // Add current branch
                for(Branch branch : branches) {
                    // Two passes put the current branch first: with branchName "dev" and branches
                    // main, dev, qa the adapter holds dev, main, qa, and the spinner, which starts
                    // on its first item, shows the current branch.
                    if(branchName.equals(branch.name)) {
                        adapter.add(branch.name);
                    }
                }
                // Update back the list of branches
                branches = new ArrayList<>();
                hasBranches = this.overlay.manager.hasBranches();
                if(hasBranches) {
                    branches.addAll(this.overlay.manager.branches);
                }
                // Add other branches
                for(Branch branch : branches) {
                    if(!branchName.equals(branch.name)) {
                        adapter.add(branch.name);
                    }
                }

                // Set dropdown items
                adapter.setDropDownViewResource(R.layout.sydalio_spinner_dropdown_item);
                dropdown.setAdapter(adapter);

                Button cancelBranchButton = branchMenuOverlay.view.findViewById(R.id.sydalio_button_cancel_branch);
                cancelBranchButton.setOnClickListener(new CloseOverlayClickListener(branchMenuOverlay));

                Button confirmBranchButton = branchMenuOverlay.view.findViewById(R.id.sydalio_button_confirm_branch);
                // The confirm listener is given the spinner itself rather than a chosen value,
                // together with the new overlay.
                confirmBranchButton.setOnClickListener(new DraftOptionClickListener(branchMenuOverlay, dropdown));
            }
        }
        // Only a built overlay becomes the manager's menu; any menu still referenced there is
        // removed first.
        if (success) {
            if (manager.menu != null) {
                manager.menu.remove();
            }
            manager.menu = branchMenuOverlay;
        }
    }
}
