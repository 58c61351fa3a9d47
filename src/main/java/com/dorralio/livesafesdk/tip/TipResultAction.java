package com.dorralio.livesafesdk.tip;

import com.dorralio.livesafesdk.common.Result;

import rx.functions.Action1;

/**
 * Forwards an emitted {@link Tip} to the success handler (kind 0) or the failure handler (any other kind).
 */
public final class TipResultAction implements Action1 {
    public final int kind;
    public final Tip tip;
    public final Result result;

    public TipResultAction(Tip tip, Result result, int kind) {
        this.kind = kind;
        this.tip = tip;
        this.result = result;
    }

    @Override
    public final void call(Object emitted) {
        // Only kind 0 counts as success. Every other value, including negative ones, falls through
        // to the failure handler.
        switch (kind) {
            case 0: {
                // The emitted object is cast to Tip, so a stream emitting anything else throws
                // ClassCastException.
                Tip.notifyUploadSucceeded(tip, result, (Tip)emitted);
                return;
            }
        }

        Tip.notifyUploadFailed(tip, result, (Tip)emitted);
        return;
    }
}
