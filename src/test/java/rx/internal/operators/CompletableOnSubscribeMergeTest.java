/*
 * Tests of Completable.merge and mergeDelayError over an Observable of three sources. Each source
 * is a PublishSubject turned into a Completable, so the test decides when each one errors or
 * completes. hasObservers shows whether a source is subscribed at that moment. One test checks
 * that a failure ends the merge, one that delayed errors are collected until every source is done,
 * and one that a concurrency limit of 1 runs the sources one after another.
 */
package rx.internal.operators;

import com.dorvaza.cyqz.AppTestCase;

import org.junit.Test;

import java.util.Arrays;

import rx.Completable;
import rx.Observable;
import rx.exceptions.CompositeException;
import rx.observers.TestSubscriber;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Completable.merge and mergeDelayError of an Observable, which run through the project's CompletableOnSubscribeMerge. */
public class CompletableOnSubscribeMergeTest extends AppTestCase {

    /**
     * JUnit creates a new test instance for each test method, so every test starts with subjects
     * that have no observers.
     */
    private final PublishSubject<Object> a = PublishSubject.create();
    private final PublishSubject<Object> b = PublishSubject.create();
    private final PublishSubject<Object> c = PublishSubject.create();

    private static TestSubscriber<Object> run(Completable merged) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        // Observable.just emits its sources during this call, so the allowed sources are already
        // subscribed when run returns.
        merged.subscribe(subscriber);
        return subscriber;
    }

    @Test
    public void stopsAtTheFirstError() {
        TestSubscriber<Object> s = run(Completable.merge(Observable.just(a.toCompletable(), b.toCompletable())));
        IllegalStateException boom = new IllegalStateException("boom");
        a.onError(boom);
        s.assertError(boom);
        // The first error ends the merge and unsubscribes b.
        assertFalse(b.hasObservers());
    }

    @Test
    public void withDelayedErrorsReportsThemAllAtTheEnd() {
        TestSubscriber<Object> s = run(Completable.mergeDelayError(Observable.just(a.toCompletable(), b.toCompletable(), c.toCompletable())));
        Exception first = new Exception("first");
        Exception second = new Exception("second");
        a.onError(first);
        b.onError(second);
        // With delayed errors, neither error ends the merge while c is still running.
        s.assertNoTerminalEvent();
        assertTrue(c.hasObservers());
        c.onCompleted();
        // When the last source completes, the collected errors arrive as one CompositeException,
        // in the order they occurred.
        CompositeException all = (CompositeException) s.getOnErrorEvents().get(0);
        assertEquals(Arrays.asList(first, second), all.getExceptions());
    }

    @Test
    public void runsAtMostMaxConcurrencyAtOnce() {
        TestSubscriber<Object> s = run(Completable.merge(Observable.just(a.toCompletable(), b.toCompletable()), 1));
        assertTrue(a.hasObservers());
        // With a limit of 1, b is subscribed only after a completes, and the merge completes only
        // after both have completed.
        assertFalse(b.hasObservers());
        a.onCompleted();
        assertTrue(b.hasObservers());
        s.assertNotCompleted();
        b.onCompleted();
        s.assertCompleted();
    }
}
