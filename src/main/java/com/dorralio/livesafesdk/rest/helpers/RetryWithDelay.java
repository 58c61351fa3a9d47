/*
 * Notification handler in the shape retryWhen expects: it turns each upstream error into either a
 * delayed signal to resubscribe or the error itself. A counter stored in the instance and never
 * reset limits the number of delayed retries. Reusing one instance across several requests makes
 * them share that budget.
 */
package com.dorralio.livesafesdk.rest.helpers;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeThrow;
import rx.internal.operators.OnSubscribeTimerOnce;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int DEFAULT_RETRIES = 3;
    private final int DEFAULT_DELAY = 2000;

    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counts errors seen over the instance's lifetime, across all subscriptions that use it.
     */
    private       int retryCount;

    public RetryWithDelay() {
        this(3, 2000);
    }

    public RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                // Pre-increment means maxRetries 3 allows two retries: counts 1 and 2 retry after
                // the delay, and count 3 fails; a value of 1 or less never retries.
                if (++retryCount < maxRetries) {
                    long delay = retryDelayMillis;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Scheduler scheduler = Schedulers.computation();
                    Action1<Throwable> errorHandler = RxJavaHooks.getOnError();
                    // emit once after the delay to trigger the next attempt
                    return Observable.unsafeCreate(new OnSubscribeTimerOnce(delay, unit, scheduler));
                }
                // Emitting the throwable ends the retry loop and passes that last error
                // downstream.
                return Observable.unsafeCreate(new OnSubscribeThrow<>(throwable));
            }
        });
    }
}
