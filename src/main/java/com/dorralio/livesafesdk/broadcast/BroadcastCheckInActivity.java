/*
 * Shows one broadcast event and lets the user answer it with an OK or HELP check-in. onCreate
 * creates the shared check-in builder, then initView fetches the broadcast for the event id in the
 * launching Intent. When that fetch succeeds, populateViews stores the broadcast and fills in the
 * organization name, logo, message and time. If the broadcast has no check-in yet, populateViews
 * enables the buttons and loads the last known location into the builder; otherwise it shows the
 * earlier answer. sendResponse posts the answer using the stored broadcast's event id, then either
 * shows a confirmation or re-enables the buttons.
 */
package com.dorralio.livesafesdk.broadcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.base.Organization;
import com.dorralio.livesafesdk.common.ThemedActivity;
import com.dorralio.livesafesdk.location.LatLng;
import com.dorralio.livesafesdk.location.LocationObservable;
import com.dorralio.livesafesdk.organization.OrganizationWebService;
import com.dorralio.livesafesdk.rest.helpers.RetryRequestHandler;
import com.dorralio.livesafesdk.utils.Convert;
import com.dorralio.livesafesdk.utils.DateUtils;
import com.dorralio.livesafesdk.utils.Validate;

import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BroadcastCheckInActivity extends ThemedActivity {
    protected ViewAnimator vaResponse;
    protected ImageView ivResponseIcon;
    protected TextView tvCheckInResponse;
    protected TextView tvCheckInResponseTime;
    protected TextView tvOrgName;
    protected ImageView ivOrgIcon;

    /**
     * Created once in onCreate and reused for every send. It collects the location from the
     * asynchronous lookup and then the status code chosen at click time.
     */
    private CheckInResponse.Builder checkInBuilder;

    /**
     * Set only when the broadcast fetch succeeds. sendResponse reads its event id, so a check-in
     * needs this fetch to have completed.
     */
    private Broadcast broadcast;

    /**
     * Creates an Intent to be used to start the {@link BroadcastCheckInActivity}
     *
     * @param context the Context the Activity will start from
     * @param eventId the event the should be displayed
     * @return the Intent to start the Activity with
     */
    public static Intent createIntent(Context context, long eventId) {
        Validate.notNull(context, "context");
        Intent intent = new Intent(context, BroadcastCheckInActivity.class);
        // The id travels as a long extra under Broadcast.BROADCAST_EVENT_ID, which is the key
        // getEventId reads back.
        intent.putExtra(Broadcast.BROADCAST_EVENT_ID, eventId);
        return intent;
    }

    private long getEventId() {
        // Returns -1 when the extra is absent, and that value is passed unchanged to getBroadcast.
        return getIntent().getLongExtra(Broadcast.BROADCAST_EVENT_ID, -1);
    }

    private void initView() {
        vaResponse = (ViewAnimator) findViewById(R.id.vaResponse);
        ivResponseIcon = (ImageView) findViewById(R.id.ivResponseIcon);
        tvCheckInResponse = (TextView) findViewById(R.id.tvCheckInResponse);
        tvCheckInResponseTime = (TextView) findViewById(R.id.tvCheckInResponseTime);
        tvOrgName = (TextView) findViewById(R.id.tvOrgName);
        ivOrgIcon = (ImageView) findViewById(R.id.ivOrgIcon);

        // These fades play whenever showHelpSent or showOkSent calls showNext to swap in the
        // confirmation.
        vaResponse.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        vaResponse.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));

        RetryRequestHandler handler = new RetryRequestHandler(this);
        // The handler gets the request, a success action and the error message to show.
        // populateViews runs only when the broadcast arrives.
        handler.make(new BroadcastWebService(this).getBroadcast(ZensaRixSDK.getInstance().getUser().getId(), getEventId()), new Action1<Broadcast>() {
                    @Override
                    public void call(Broadcast broadcast) {
                        populateViews(broadcast);
                    }
                },
                getString(R.string.error_contacting_server_message));
    }

    private void populateViews(Broadcast broadcast){
        this.broadcast = broadcast;

        // The organization lookup runs apart from the rest of the screen. On error the throwable
        // is only printed and tvOrgName keeps whatever text it had.
        new OrganizationWebService(this).getOrganizationCustomization(broadcast.getOrgId())
                .subscribe(new Action1<Organization>() {
                    @Override
                    public void call(Organization organization) {
                        tvOrgName.setText(organization.getName());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        RequestManager manager = Glide.with(this);
        RequestBuilder<Drawable> builder = manager.load((Object) null);
        // The logo URL is the base URL resource plus "ls", the org id and a fixed suffix; for org
        // id 42 the path ends in "ls42_small_logo_40x40.png".
        builder = builder.load(getString(R.string.s3_base_url) + "ls" + broadcast.getOrgId() + "_small_logo_40x40.png");
        builder.apply(new RequestOptions().fitCenter())
                .into(ivOrgIcon);

        // A null check-in response means the user has not answered this broadcast yet.
        if (broadcast.getCheckInResponse() == null) {

            if (broadcast.isDrill()) {
                ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.check_in_title_drill));
            } else {
                ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.check_in_title));
            }

            // The last known location is read on the io scheduler, converted to LatLng and handed
            // to the builder on the main thread. If the user taps before it arrives, the response
            // is built without setLatLng having been called.
            LocationObservable.lastKnow(this)
                    .map(new Func1<Location, LatLng>() {
                        @Override
                        public LatLng call(Location location) {
                            return Convert.toLatLng(location);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<LatLng>() {
                        @Override
                        public void call(LatLng latLng) {
                            checkInBuilder.setLatLng(latLng);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();

                        }
                    });
            // The buttons are enabled only in this unanswered branch. An answered broadcast goes
            // straight to its confirmation.
            findViewById(R.id.bOk).setEnabled(true);
            findViewById(R.id.bHelp).setEnabled(true);
        } else {

            CheckInResponse checkInResponse = broadcast.getCheckInResponse();
            // Any code other than HELP is shown as an OK answer.
            if (checkInResponse.getResponseCode() == CheckInResponse.StatusCode.HELP) {
                showHelpSent(checkInResponse.getDateCreated());
            } else {
                showOkSent(checkInResponse.getDateCreated());
            }

        }

        ((TextView) findViewById(R.id.tvMessage)).setText(broadcast.getDetails());
        ((TextView) findViewById(R.id.tvTimeReceived)).setText(DateUtils.dateToString(broadcast.getDateCreated(), "MMM dd, yyyy, hh:mm a"));
    }

    /**
     * Empty hook, called from onCreate after initView has started the fetch.
     */
    @Override
    public void customize() {

    }

    @Override
    public String getScreenName() {
        return "Broadcast";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up its views by id.
        setContentView(R.layout.ls_activity_check_in);


        // The builder must exist before initView, so the location callback started from
        // populateViews has something to write into.
        checkInBuilder = new CheckInResponse.Builder();
        initView();
        customize();
    }

    public void onEmergencyClick(View view) {
    }

    /**
     * An IllegalArgumentException from sendResponse is only printed. If it comes from build, the
     * buttons have not been disabled yet and stay as they were.
     */
    public void onHelpClick(View view) {
        try {
            sendResponse(CheckInResponse.StatusCode.HELP);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void onOkClick(View view) {
        try {
            sendResponse(CheckInResponse.StatusCode.OK);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void showHelpSent(Date dateResponse) {
        // The red tint matches the span colour below, so the icon and the response word agree.
        ivResponseIcon.setColorFilter(getResources().getColor(R.color.ls_red));
        ivResponseIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ls_help_confirmation));
        SpannableString text = new SpannableString(String.format("%s %s", getString(R.string.you_responded), getString(R.string.respond_help)));
        // The span starts at the length of the prefix string, so it covers the separating space
        // and the help text. For a 13-character prefix, it runs from index 13 to the end.
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ls_red)), getString(R.string.you_responded).length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCheckInResponse.setText(text);
        // showNext moves the animator forward by one child. Calling it twice in one screen would
        // step past the confirmation.
        vaResponse.showNext();
        // The response time uses a numeric date format, unlike the spelled-out month used for the
        // received time.
        tvCheckInResponseTime.setText(DateUtils.dateToString(dateResponse, "MM/dd/yyyy hh:mm aa"));
    }

    /**
     * Same layout as showHelpSent, but with the blue check icon, the dark_blue colour and the OK
     * text.
     */
    public void showOkSent(Date dateResponse) {
        ivResponseIcon.setColorFilter(getResources().getColor(R.color.dark_blue));
        ivResponseIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ls_blue_check));
        SpannableString text = new SpannableString(String.format("%s %s", getString(R.string.you_responded), getString(R.string.respond_ok)));
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_blue)), getString(R.string.you_responded).length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCheckInResponse.setText(text);
        vaResponse.showNext();
        tvCheckInResponseTime.setText(DateUtils.dateToString(dateResponse, "MM/dd/yyyy hh:mm aa"));
    }

    private void sendResponse(final CheckInResponse.StatusCode statusCode) {
        // Because the builder is shared, a later send overwrites the status code but keeps any
        // location set earlier.
        CheckInResponse response = checkInBuilder.setStatusCode(statusCode).build();
        // The buttons are disabled while the post is in flight so no second answer is sent. They
        // are turned back on only in the error handler.
        findViewById(R.id.bOk).setEnabled(false);
        findViewById(R.id.bHelp).setEnabled(false);

        new BroadcastWebService(this).postCheckInResponse(ZensaRixSDK.getInstance().getUser().getId(), broadcast.getEventId(), response)
                .subscribe(new Action1<Broadcast>() {
                       @Override
                       public void call(Broadcast broadcast) {
                           // The confirmation uses the device's current time, and the Broadcast
                           // returned by the server is not read.
                           if (statusCode == CheckInResponse.StatusCode.HELP) {
                               showHelpSent(new Date());
                           } else {
                               showOkSent(new Date());
                           }
                       }
                   },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                // Re-enabling the buttons lets the user retry after the toast
                                // reports the failure.
                                findViewById(R.id.bOk).setEnabled(true);
                                findViewById(R.id.bHelp).setEnabled(true);
                                Toast.makeText(BroadcastCheckInActivity.this, getString(R.string.error_contacting_server_message), Toast.LENGTH_LONG).show();
                            }
                        });
    }
}
