package rx.internal.operators;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import rx.Completable;
import rx.Completable.CompletableOnSubscribe;
import rx.Completable.CompletableSubscriber;
import rx.Observable;
import rx.exceptions.CompositeException;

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
}
