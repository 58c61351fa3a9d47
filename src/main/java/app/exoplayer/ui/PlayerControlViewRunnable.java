/*
 * Wraps a PlayerControlView and a selector so that one Runnable class can carry either of two
 * deferred actions on that view, chosen once at construction.
 */
package app.exoplayer.ui;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlViewRunnable implements Runnable {

    /** 0 runs the view's scheduled update, anything else hides it. */
    public final int variant;

    public final PlayerControlView playerControlView;

    public  PlayerControlViewRunnable(PlayerControlView playerControlView, int variant) {
        this.variant = variant;
        this.playerControlView = playerControlView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 reaches the static call; 1, -1 or any other int hides the view.
        switch (this.variant) {
            case 0:
                PlayerControlView.a(this.playerControlView);
                return;
            default:
                this.playerControlView.hide();
                return;
        }
    }
}
