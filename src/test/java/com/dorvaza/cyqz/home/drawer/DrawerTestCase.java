package com.dorvaza.cyqz.home.drawer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorvaza.cyqz.AppTestCase;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Opens a drawer list screen for the signed-in seed user and reads its rows. */
public abstract class DrawerTestCase extends AppTestCase {

    /**
     * One hour in milliseconds. It spaces createDate values so the newest-first order is fixed.
     */
    protected static final long HOUR = 3600_000L;

    /** Starts the screen and waits until its first page (or the empty view) is shown. */
    protected <T extends BaseDrawerItemActivity> T open(Class<T> screen) throws Exception {
        signIn();
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Also returns when the empty view shows, so tests of empty or failed loads don't wait
        // forever.
        waitFor(() -> activity.adapter.getItemCount() > 0 || activity.mEmptyView.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The list's row views, laid out at a phone's size. */
    protected static List<View> rows(BaseDrawerItemActivity activity) {
        // Laying out mLoadMoreView also lays out the recycler view inside it, so its children are
        // the rows actually shown.
        View list = activity.mLoadMoreView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < activity.mRecycleView.getChildCount(); i++) {
            rows.add(activity.mRecycleView.getChildAt(i));
        }
        return rows;
    }

    /** Scrolls to the end of the list and pulls for more, as the user does; waits for the next page. */
    protected static void loadNextPage(BaseDrawerItemActivity activity) throws Exception {
        int before = activity.adapter.getItemCount();
        pullForMore(activity);
        // Waits for the row count to grow, so it must only be called when another page exists.
        waitFor(() -> activity.adapter.getItemCount() > before);
    }

    /** Scrolls to the end of the list and pulls for more. */
    protected static void pullForMore(BaseDrawerItemActivity activity) {
        // The list is laid out first, so the touch events have a sized view to land on.
        rows(activity);
        // Down at 5000, moves up by 100 and then by 900 px, then lifts: a 1000 px upward pull at
        // times 0, 10, 20 and 30 ms.
        float[] ys = {5000, 4900, 4000, 4000};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            activity.mLoadMoreView.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], 500, ys[i], 0));
        }
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static boolean empty(BaseDrawerItemActivity activity) {
        return activity.mEmptyView.getVisibility() == View.VISIBLE
                && activity.mRecycleView.getVisibility() == View.GONE;
    }

    /**
     * Takes key, value pairs in turn. An odd count throws. userId is set after the pairs, so it is
     * always 1, and a test that needs another user changes it afterwards.
     */
    protected static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        row.put("userId", 1L);
        return row;
    }

    protected static List<String> list(String... items) {
        // A mutable copy, so callers can add items.
        return new ArrayList<>(Arrays.asList(items));
    }

    protected String caseName(String caseCode) {
        return (String) server.store.find(server.store.cases, "caseCode", caseCode).get("caseName");
    }
}
