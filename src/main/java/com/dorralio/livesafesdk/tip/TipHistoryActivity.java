/*
 * Screen that lists the current user's tips in a RecyclerView through TipAdapter. onCreate checks
 * that a user exists, builds the list view, colors the action bar title and then loads tips.
 * Loading first shows tips stored in TipTable and then swaps in the list returned by the SDK.
 * Tapping a row opens a screen chosen from the tip's type value.
 */
package com.dorralio.livesafesdk.tip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.broadcast.BroadcastDetailsActivity;
import com.dorralio.livesafesdk.chat.ChatActivity;
import com.dorralio.livesafesdk.common.Result;
import com.dorralio.livesafesdk.common.ThemedActivity;
import com.dorralio.livesafesdk.utils.Validate;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.internal.operators.OnSubscribeFromCallable;
import rx.internal.util.ActionSubscriber;
import rx.internal.util.InternalObservableUtils;
import rx.schedulers.Schedulers;

/**
 * Activity that loads previous tip reports of the current user.
 * <p>
 * The associated {@link TipAdapter} allows the user to see the type of tips they've submitted
 * as well as the date submitted.
 *
 * @see TipAdapter
 * @see ThemedActivity
 */
public class TipHistoryActivity extends ThemedActivity implements TipAdapter.OnTipClickListener {
    public TipAdapter tipAdapter;
    RecyclerView rvTips;

    public static Intent createIntent(Context context) {
        return new Intent(context, TipHistoryActivity.class);
    }

    /**
     * Builds the adapter from the inherited theme. No data is given to it here, so it shows no
     * rows (getItemCount is 0 while its list is null) until getTips calls setData.
     */
    private void initView() {
        setContentView(R.layout.ls_tip_history_activity);
        rvTips = (RecyclerView) findViewById(R.id.rvTips);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TipHistoryActivity.this);
        rvTips.setLayoutManager(linearLayoutManager);
        rvTips.addItemDecoration(new DividerItemDecoration(rvTips.getContext(), linearLayoutManager.getOrientation()));
        tipAdapter = new TipAdapter(theme, TipHistoryActivity.this);
        tipAdapter.setOnTipClickListener(this);
        rvTips.setAdapter(tipAdapter);
    }


    @Override
    public void customize() {
        // Action bar title in the theme's secondary color
        SpannableString s = new SpannableString(getString(R.string.activity_tip_history_title));
        // The span runs from 0 to the full length, so the whole title takes the color.
        s.setSpan(new ForegroundColorSpan(theme.getSecondaryColor()), 0, s.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(s);
    }

    /**
     * Loads in two steps. Locally stored tips are shown first. Then the list from
     * ZensaRixSDK.getTips replaces them on screen and is written into TipTable with bulkReplace.
     */
    public void getTips() {
        // This read runs on the calling thread, before the Observable is built, so
        // subscribeOn(Schedulers.io()) does not move it off the main thread.
        List<Tip> tips = TipTable.init(this).getAll();
        Observable.just(tips)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Tip>>() {
                    @Override
                    public void call(List<Tip> storedTips) {
                        tipAdapter.setData(storedTips);
                        // The network request starts only after the stored list is on screen. When
                        // its result arrives, the adapter switches to that list even if it is
                        // empty.
                        ZensaRixSDK.getInstance().getTips(new Result<List<Tip>>() {
                            @Override
                            public void call(final List<Tip> tips) {
                                tipAdapter.setData(tips);
                                // bulkReplace runs on the io scheduler. Its Boolean result is
                                // discarded by Actions.empty(), and its errors go to
                                // InternalObservableUtils.ERROR_NOT_IMPLEMENTED rather than to a
                                // handler in this class.
                                Observable.unsafeCreate(new OnSubscribeFromCallable(
                                        new Callable<Boolean>() {
                                            @Override
                                            public Boolean call() throws Exception {
                                                return TipTable.getInstance().bulkReplace(tips);
                                            }
                                        })
                                )
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new ActionSubscriber(Actions.empty(),
                                                InternalObservableUtils.ERROR_NOT_IMPLEMENTED, Actions.empty()));
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Validate.userExists();
        initView();
        customize();
        getTips();
    }

    @Override
    public void onTipClicked(Tip tip) {
        // Tips with type value 20, 1004 or 1005 open BroadcastDetailsActivity with only the tip
        // id. Every other type opens ChatActivity with the whole Tip.
        if (tip.getType().getValue() == 20 || tip.getType().getValue() == 1004 || tip.getType().getValue() == 1005) {
            startActivity(BroadcastDetailsActivity.createIntent(this, tip.getId()));
        } else {
            startActivity(ChatActivity.createIntent(TipHistoryActivity.this, tip));
        }
    }
}
