/*
 * Routes an RxJava callback to one of two ChatTipDetailsView handlers chosen by kind, passing the
 * stored view and payload along with the emitted value.
 */
package com.dorralio.livesafesdk.chat;

import com.dorralio.livesafesdk.tip.Tip;

import java.util.List;

import rx.functions.Action1;

public final class TipDetailsAction implements Action1 {
    public final int kind;
    public final ChatTipDetailsView tipDetailsView;
    public final Object payload;

    public TipDetailsAction(ChatTipDetailsView tipDetailsView, Object payload, int kind)
    {
        this.kind = kind;
        this.tipDetailsView = tipDetailsView;
        this.payload = payload;
    }

    @Override
    public final void call(Object value)
    {
        // Kind 0 expects a Tip payload and a List value; any other kind expects a String payload,
        // and mismatched types fail with ClassCastException.
        switch(kind)
        {
            case 0:
                ChatTipDetailsView.onTipMediaLoaded(tipDetailsView, (Tip)payload, (List)value);
                return;
            default:
                ChatTipDetailsView.setLocationText(tipDetailsView, (String)payload, value);
                return;
        }
    }
}
