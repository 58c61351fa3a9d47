/*
 * Subscribes RxJava 1 Observables and Singles and, when one fails, offers the user a retry dialog
 * on the activity passed to the constructor. Each make overload subscribes at once and sends
 * errors to the matching handleError overload. That overload prints the stack trace and shows a
 * dialog with retry and cancel buttons; retry subscribes the original request again with the same
 * callbacks. A further failure re-enters the same handler, so retries repeat until success or
 * cancel. The activity is held weakly, and if it is gone or finishing, the error is dropped with
 * no dialog and no onFailure call.
 */
package com.dorralio.livesafesdk.rest.helpers;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dorralio.livesafesdk.R;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.internal.operators.OperatorDoAfterTerminate;
import rx.internal.operators.SingleDoAfterTerminate;

/**
 * Handles retry behavior with standard dialogs.
 */
public class RetryRequestHandler {

    /**
     * Weak, so a pending request does not keep a finished activity alive; each handler reads it
     * again and checks isFinishing before building a dialog.
     */
    private WeakReference<Activity> activity;

    /**
     * @param activity                      activity that uses retry behavior
     */
    public RetryRequestHandler(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Make a request with a retry dialog upon failure.
     *
     * @param request request
     * @param onSuccess onsuccess callback
     */
    public <T> void make(Observable<T> request, Action1<T> onSuccess) {

        // On failure the dialog is titled with the default server error message, and cancelling
        // just closes it with no callback.
        request.subscribe(onSuccess,  e -> handleError(e, request, onSuccess));

    }

    /**
     * Make a request with a retry dialog upon failure.
     *
     * @param request request
     * @param onSuccess onsuccess callback
     * @param onFailure called when the retry dialog is cancelled
     */
    public <T> void make(Observable<T> request, Action1<T> onSuccess, Action1<Void> onFailure) {

        // onFailure is invoked with null only when the user presses the cancel button; back press
        // or tapping outside closes the cancelable dialog without calling it.
        request.subscribe(onSuccess,  e -> handleError(e, request, onSuccess, onFailure));

    }

    /**
     * Make a request with a retry dialog upon failure.
     *
     * @param request request
     * @param onSuccess onsuccess callback
     */
    public <T> void make(Observable<T> request, Action1<T> onSuccess, String title) {

        // The title string is shown as the dialog message, not its title, unlike the overloads
        // that also take onFailure.
        request.subscribe(onSuccess,  e -> handleError(e, request, onSuccess, title));

    }

    /**
     * Make a request with a cancel button
     *
     * @param request request
     * @param onSuccess onsuccess callback
     */
    public <T> void make(Observable<T> request, Action1<T> onSuccess, Action1<Void> onFailure, String title) {

        request.subscribe(onSuccess,  e -> handleError(e, request, onSuccess, onFailure, title));

    }

    /**
     * Make a request with a cancel button
     *
     * @param request request
     * @param onSuccess onsuccess callback
     */
    public <T> void make(Single<T> request, Action1<T> onSuccess, Action1<Void> onFailure, String title) {

        // Single counterpart of the overload above; errors go to the Single handler, which has the
        // same dialog and cancel behaviour.
        request.subscribe(onSuccess,  e -> handleError(e, request, onSuccess, onFailure, title));

    }

    private <T> void handleError(Throwable e, Observable<T> request, Action1<T> onSuccess, String title) {
        e.printStackTrace();
        Activity current = activity != null ? activity.get() : null;
        if (current != null && !current.isFinishing()) {
            new AlertDialog.Builder(current).setMessage(title)
                   .setPositiveButton(R.string.error_contacting_server_retry, (dialog, which) -> {
                       // The new subscription dismisses this dialog once the retried request
                       // completes or errors.
                       Observable<T> reRequest = request.lift(new OperatorDoAfterTerminate<>(() -> dialog.dismiss()));

                       // The recursive call passes the original request, not reRequest, so each
                       // retry wraps the request with exactly one dismiss step instead of stacking
                       // them.
                       reRequest.subscribe(onSuccess, error -> handleError(error, request, onSuccess, title));
                   })
                   .setNegativeButton(R.string.cancel_text, (dialog, which) -> {
                       dialog.dismiss();
                   })
                   .setCancelable(true)
                   .create()
                   .show();
        }

    }

    /**
     * Same flow as the Observable version above, but uses Single.doAfterTerminate for the dismiss
     * step.
     */
    private <T> void handleError(Throwable e, Single<T> request, Action1<T> onSucess, String title) {
        e.printStackTrace();
        Activity current = activity != null ? activity.get() : null;
        if (current != null && !current.isFinishing()) {
            new AlertDialog.Builder(current).setMessage(title)
                   .setPositiveButton(R.string.error_contacting_server_retry, (dialog, which) -> {
                       Single<T> reRequest = request.doAfterTerminate(() -> dialog.dismiss());

                       reRequest.subscribe(onSucess, error -> handleError(error, request, onSucess, title));
                   })
                   .setNegativeButton(R.string.cancel_text, (dialog, which) -> {
                       dialog.dismiss();
                   })
                   .setCancelable(true)
                   .create()
                   .show();
        }

    }


    /**
     * A live activity is needed to resolve the default message string, so the liveness check
     * happens here as well; the five-argument overload then uses that string as the dialog title.
     */
    private <T> void handleError(Throwable e, Observable<T> request, Action1<T> onSuccess, Action1<Void> onFailure) {
        Activity current = activity != null ? activity.get() : null;
        if (current != null && !current.isFinishing()) {
            handleError(e, request, onSuccess, onFailure, current.getString(R.string.error_contacting_server_message));
        }
    }

    /**
     * Shared by the overloads that take onFailure; the string is set as the dialog title, and
     * every retry passes the same title and onFailure along.
     */
    private <T> void handleError(Throwable e, Observable<T> request, Action1<T> onSuccess, Action1<Void> onFailure, String title) {
        e.printStackTrace();
        Activity current = activity != null ? activity.get() : null;
        if (current != null && !current.isFinishing()) {
            new AlertDialog.Builder(current).setTitle(title)
                   .setPositiveButton(R.string.error_contacting_server_retry, (dialog, which) -> {
                       Observable<T> reRequest = request.lift(new OperatorDoAfterTerminate<>(() -> dialog.dismiss()));

                       reRequest.subscribe(onSuccess, error -> handleError(error, request, onSuccess, onFailure, title));
                   })
                   .setNegativeButton(R.string.cancel_text, (dialog, which) -> {
                       dialog.dismiss();
                       // Called after dismissing, with null, since the Void action carries no
                       // value.
                       onFailure.call(null);
                   })
                   .setCancelable(true)
                   .create()
                   .show();
        }

    }

    private <T> void handleError(Throwable e, Single<T> request, Action1<T> onSuccess, Action1<Void> onFailure, String title) {
        e.printStackTrace();
        Activity current = activity != null ? activity.get() : null;
        if (current != null && !current.isFinishing()) {
            new AlertDialog.Builder(current).setTitle(title)
                   .setPositiveButton(R.string.error_contacting_server_retry, (dialog, which) -> {
                       // Single variant of the above; a Single ends with one success or one error,
                       // so doAfterTerminate runs once per retry.
                       Single<T> reRequest = request.doAfterTerminate(() -> dialog.dismiss());

                       reRequest.subscribe(onSuccess, error -> handleError(error, request, onSuccess, onFailure, title));
                   })
                   .setNegativeButton(R.string.cancel_text, (dialog, which) -> {
                       dialog.dismiss();
                       onFailure.call(null);
                   })
                   .setCancelable(true)
                   .create()
                   .show();
        }

    }

    private <T> void handleError(Throwable e, Observable<T> request, Action1<T> onSucess) {
        e.printStackTrace();
        Activity current = activity != null ? activity.get() : null;
        if (current != null && !current.isFinishing()) {
            // Default variant: with no caller text it uses the resource string directly as the
            // title, so no separate getString call is needed.
            new AlertDialog.Builder(current).setTitle(R.string.error_contacting_server_message)
                   .setPositiveButton(R.string.error_contacting_server_retry, (dialog, which) -> {
                        Observable<T> reRequest = request.lift(new OperatorDoAfterTerminate<>(() -> dialog.dismiss()));

                        reRequest.subscribe(onSucess, (error) -> handleError(error, request, onSucess));
                   })
                   .setNegativeButton(R.string.cancel_text, (dialog, which) -> dialog.dismiss())
                   .setCancelable(true)
                   .create()
                   .show();


        }

    }

}
