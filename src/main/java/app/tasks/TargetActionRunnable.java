/*
 * Runs one of two actions on a ScanTaskBuilder, fixed by the variant given at construction:
 * runPrimaryAction for 0 and runSecondaryAction for any other value.
 */
package app.tasks;

import app.ble.gatt.ScanTaskBuilder;

public final class TargetActionRunnable implements Runnable
{

    /** Selects which action is run on the target. */
    public final int variant;
    public final ScanTaskBuilder target;

    public TargetActionRunnable(ScanTaskBuilder target, int variant)
    {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run()
    {
        // Negative values also fall to the secondary action.
        switch ( this.variant ) {
            case 0:
                target.runPrimaryAction();
                return;
            default:
                target.runSecondaryAction();
                return;
        }
    }
}
