package rx.internal.operators;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Completable;
import rx.Completable.CompletableOnSubscribe;
import rx.Completable.CompletableSubscriber;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.CompositeException;
import rx.functions.Action0;
import rx.plugins.RxJavaPlugins;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Merges an Observable of Completables by subscribing to a limited number of
 * them at a time and ignoring their values.
 */
public final class CompletableOnSubscribeMerge implements CompletableOnSubscribe {
    final Observable<? extends Completable> source;
    final int maxConcurrency;
    final boolean delayErrors;

    public CompletableOnSubscribeMerge(Observable<? extends Completable> source,
            int maxConcurrency, boolean delayErrors) {
        this.source = source;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
    }

    @Override
    public void call(CompletableSubscriber s) {
        CompletableMergeSubscriber parent = new CompletableMergeSubscriber(s, maxConcurrency, delayErrors);
        // Downstream gets the parent before the source is subscribed, so it can cancel before any
        // inner Completable starts.
        s.onSubscribe(parent);
        source.subscribe(parent);
    }

    /**
     * Drains and removes the queued errors. Returns null for none, the error itself for one, and a
     * CompositeException for several.
     */
    public static Throwable collectErrors(Queue<Throwable> q) {
        List<Throwable> list = new ArrayList<Throwable>();
        // Stops at the first empty poll; errors queued after that stay for a later call.
        for (;;) {
            Throwable e = q.poll();
            if (e != null) {
                list.add(e);
            } else {
                break;
            }
        }
        if (list.isEmpty()) {
            return null;
        } else if (list.size() == 1) {
            return list.get(0);
        } else {
            return new CompositeException(list);
        }
    }

    /**
     * Subscribes to each Completable the source emits, at most maxConcurrency at once, and
     * completes downstream once the source and every started Completable have completed. Without
     * delayErrors the first error ends everything; with it, errors are kept until all are done and
     * then reported together through collectErrors.
     */
    static final class CompletableMergeSubscriber extends Subscriber<Completable> {
        final CompletableSubscriber actual;
        final int maxConcurrency;
        final boolean delayErrors;
        /** Subscriptions of the running inner Completables. */
        final CompositeSubscription inners = new CompositeSubscription();
        final Queue<Throwable> errors = new ConcurrentLinkedQueue<Throwable>();
        /** The source plus the running inners; the last one to finish ends the merge. */
        final AtomicInteger active = new AtomicInteger(1);
        final AtomicBoolean terminated = new AtomicBoolean();
        /** Set once the source has ended: its own unsubscribing then leaves the inners running. */
        volatile boolean sourceDone;

        CompletableMergeSubscriber(CompletableSubscriber actual, int maxConcurrency, boolean delayErrors) {
            this.actual = actual;
            this.maxConcurrency = maxConcurrency;
            this.delayErrors = delayErrors;
            add(Subscriptions.create(new CancelInners()));
        }

        @Override
        public void onStart() {
            request(maxConcurrency == Integer.MAX_VALUE ? Long.MAX_VALUE : maxConcurrency);
        }

        @Override
        public void onNext(Completable completable) {
            if (terminated.get()) {
                return;
            }
            active.incrementAndGet();
            completable.subscribe(new InnerSubscriber());
        }

        @Override
        public void onError(Throwable e) {
            sourceDone = true;
            if (delayErrors) {
                errors.offer(e);
                finishOne();
            } else {
                fail(e);
            }
        }

        @Override
        public void onCompleted() {
            sourceDone = true;
            finishOne();
        }

        /** One of the source or the inners is done; the last one reports the outcome. */
        void finishOne() {
            if (active.decrementAndGet() == 0 && terminated.compareAndSet(false, true)) {
                Throwable e = collectErrors(errors);
                if (e == null) {
                    actual.onCompleted();
                } else {
                    actual.onError(e);
                }
            }
        }

        void fail(Throwable e) {
            if (terminated.compareAndSet(false, true)) {
                inners.unsubscribe();
                unsubscribe();
                actual.onError(e);
            } else {
                RxJavaPlugins.getInstance().getErrorHandler().handleError(e);
            }
        }

        /** A bounded merge asks the source for the next Completable once one has finished. */
        void innerFinished(Subscription s) {
            inners.remove(s);
            if (maxConcurrency != Integer.MAX_VALUE) {
                request(1);
            }
        }

        /**
         * Downstream cancelling the merge cancels the running inners while the source is still
         * open; once the source has ended, the inners run on, as the source's own unsubscribing must
         * leave them.
         */
        final class CancelInners implements Action0 {
            @Override
            public void call() {
                if (!sourceDone) {
                    inners.unsubscribe();
                }
            }
        }

        final class InnerSubscriber implements CompletableSubscriber {
            Subscription subscription;

            @Override
            public void onSubscribe(Subscription d) {
                subscription = d;
                inners.add(d);
            }

            @Override
            public void onCompleted() {
                innerFinished(subscription);
                finishOne();
            }

            @Override
            public void onError(Throwable e) {
                innerFinished(subscription);
                if (delayErrors) {
                    errors.offer(e);
                    finishOne();
                } else {
                    fail(e);
                }
            }
        }
    }
}
