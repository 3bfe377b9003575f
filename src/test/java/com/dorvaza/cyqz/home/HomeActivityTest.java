/*
 * Robolectric tests for the home screen's two case lists, its banner, its drawer and its report
 * button, against the stub server. Before each test the user is signed in and a home activity is
 * started. Helpers find a list fragment by type, read its item count, lay out rows at phone width,
 * call the refresh listener by reflection and play finger drags. Tests change the store's cases,
 * the server's failing flag or the network state, then check rows, the banner, toasts and started
 * intents.
 */
package com.dorvaza.cyqz.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.widget.DetailsActivity;
import com.dorvaza.cyqz.details.widget.PoliceReportActivity;
import com.dorvaza.cyqz.home.drawer.map.MapNearbyActivity;
import com.dorvaza.cyqz.home.drawer.myclue.widget.MyClueActivity;
import com.dorvaza.cyqz.home.drawer.myconcern.widget.MyConcernActivity;
import com.dorvaza.cyqz.home.drawer.myreport.widget.MyReportActivity;
import com.dorvaza.cyqz.home.drawer.setting.MySettingsActivity;
import com.dorvaza.cyqz.home.news.widget.KeyCaseListFragment;
import com.dorvaza.cyqz.home.report.widget.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestCase {

    /**
     * The screen under test; replaced by a fresh one when a test needs a different start.
     */
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void showsKeyCasesWithBannerAndNewsCasesFromServer() throws Exception {
        // 10 rows on the key-case first page, 3 news rows, and a banner once its adapter is set.
        waitFor(() -> count(0) == 10 && count(1) == 3 && banner().getAdapter() != null);
        assertEquals("城东盗窃案", titleAt(0, 0));
        assertEquals("悬赏 1000 元", text(row(0, 0), R.id.bounty));
        assertEquals("南湖诈骗案", titleAt(0, 1));
        assertEquals("城南失踪老人", titleAt(1, 0));
        // The banner has two pages, the first for 城东盗窃案.
        assertEquals(2, banner().getAdapter().getCount());
        assertEquals("城东盗窃案", text(banner().getChildAt(0), R.id.simple_item_tv));
    }

    @Test
    public void pullToRefreshReloadsFirstPage() throws Exception {
        waitFor(() -> count(0) == 10);
        // A new case put at the head of the store; the refresh must load page one again, still 10
        // rows, with the new case first.
        server.store.cases.add(0, newCase("C0100", "新发抢劫案"));
        pullToRefresh();
        waitFor(() -> count(0) == 10 && "新发抢劫案".equals(titleAt(0, 0)));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndStopsAtTheLast() throws Exception {
        waitFor(() -> count(0) == 10);
        // The load-more layout's first child is the scrolling view; the footer progress shows
        // while a next page loads.
        ViewGroup refresh = (ViewGroup) tab(0).getView().findViewById(R.id.load_more_layout);
        View scroll = refresh.getChildAt(0);
        View progress = refresh.findViewById(R.id.refreshview_footer_progress);
        // An upward drag from 600 to 10 before the end of the list must not start loading.
        drag(refresh, 600, 10);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        // Scrolls far past any content height, to reach the end.
        scroll.scrollTo(0, 100000);
        drag(refresh, 600, 10);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // 12 = the first page of 10 plus the last 2; the footer hides again when the page arrives.
        waitFor(() -> count(0) == 12 && progress.getVisibility() == View.INVISIBLE);
        scroll.scrollTo(0, 100000);
        assertFalse(scroll.canScrollVertically(1));
        // At the last page, a further pull at the end loads nothing more.
        drag(refresh, 600, 10);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertEquals(12, count(0));
    }

    @Test
    public void aRowReboundToACaseWithoutPicturesDropsTheLastPicture() throws Exception {
        waitFor(() -> count(0) == 10);
        RecyclerView.Adapter adapter = list(0).getAdapter();
        // A holder is made by hand and bound twice, as the list does when it recycles a row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list(0), adapter.getItemViewType(2));
        ImageView picture = (ImageView) holder.itemView.findViewById(R.id.news_img);
        adapter.onBindViewHolder(holder, 2);
        waitFor(() -> picture.getDrawable() instanceof GlideDrawable);
        // 北站走失儿童 has no pictures
        adapter.onBindViewHolder(holder, 3);
        // Binding position 3, a case with no pictures, must clear position 2's picture from the
        // reused view.
        assertFalse(picture.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void withoutNetworkTheAppSaysSo() throws Exception {
        waitFor(() -> count(0) == 10);
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network marks the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        pullToRefresh();
        assertEquals(home.getString(R.string.intelligent_security_net_error), ShadowToast.getTextOfLatestToast());
        // The refresh fails at once and the 10 rows are kept.
        assertEquals(10, count(0));
    }

    @Test
    public void serverErrorsShowTheLoadFailures() throws Exception {
        server.failing = true;
        // A new home is built after failing is set, since the one from openHome started loading
        // against a working server.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ShadowToast.showedToast(home.getString(R.string.get_recommend_list_failed))
                && ShadowToast.showedToast(home.getString(R.string.toast_reload_load_data)));
        // Both failure toasts show and the key-case list stays empty.
        assertEquals(0, count(0));
    }

    @Test
    public void tappingACaseOpensItsDetails() throws Exception {
        waitFor(() -> count(0) == 10);
        // Row 1 is the second case, C0002; tapping it opens DetailsActivity with its code and
        // title.
        row(0, 1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C0002", intent.getStringExtra("case_code"));
        assertEquals("南湖诈骗案", intent.getStringExtra("case_title"));
    }

    @Test
    public void tappingTheBannerOpensItsCase() throws Exception {
        waitFor(() -> banner().getAdapter() != null);
        // The banner image opens PoliceReportActivity rather than DetailsActivity.
        banner().getChildAt(0).findViewById(R.id.simple_item_iv).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PoliceReportActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C0001", intent.getStringExtra("case_code"));
        assertEquals("城东盗窃案", intent.getStringExtra("case_title"));
    }

    @Test
    public void drawerItemsAndReportButtonOpenTheirScreens() {
        // Each click starts one activity, and getNextStartedActivity takes the started intents one
        // by one, so each click is checked right after it.
        Map<Integer, Class<?>> targets = new LinkedHashMap<>();
        targets.put(R.id.drawer_concern_item, MyConcernActivity.class);
        targets.put(R.id.drawer_report_item, MyReportActivity.class);
        targets.put(R.id.drawer_clue_item, MyClueActivity.class);
        targets.put(R.id.drawer_nearby_item, MapNearbyActivity.class);
        targets.put(R.id.drawer_setting_item, MySettingsActivity.class);
        targets.put(R.id.report_btn, ReportActivity.class);
        for (Map.Entry<Integer, Class<?>> target : targets.entrySet()) {
            home.findViewById(target.getKey()).performClick();
            assertEquals(target.getValue().getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("我的关注", ((TextView) home.findViewById(R.id.drawer_concern_item)).getText().toString());
    }

    /** What the list's SwipeRefreshLayout calls once pulled down (its spinner animation ends only when drawn). */
    private void pullToRefresh() {
        View swipe = tab(0).getView().findViewById(R.id.swipe_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /**
     * Position 0 returns the KeyCaseListFragment; any other position returns the first fragment
     * that is not one. Null when no match is there yet.
     */
    private Fragment tab(int position) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if ((fragment instanceof KeyCaseListFragment) == (position == 0)) {
                return fragment;
            }
        }
        return null;
    }

    private RecyclerView list(int tab) {
        return (RecyclerView) tab(tab).getView().findViewById(R.id.recycler_view);
    }

    private int count(int tab) {
        // -1 while the fragment or its view is missing, so equality waits keep failing instead of
        // throwing.
        return tab(tab) == null || tab(tab).getView() == null ? -1 : list(tab).getAdapter().getItemCount();
    }

    private ViewPager banner() {
        // The banner widget's first child is its ViewPager.
        return (ViewPager) ((ViewGroup) tab(0).getView().findViewById(R.id.simple_banner)).getChildAt(0);
    }

    /** The list's row view, laid out at a phone's size. */
    private View row(int tab, int position) {
        RecyclerView list = list(tab);
        // 20000 px tall, so every row of a 10- or 12-row page is laid out and findViewByPosition
        // finds it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String titleAt(int tab, int position) {
        return text(row(tab, position), R.id.title);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A finger drag on the view, from one height to another. */
    private static void drag(View view, float fromY, float toY) {
        // DOWN at fromY, ten MOVEs 10 ms apart along the way, then UP at toY; from 600 to 10, move
        // 5 is at 600 + (10 - 600) * 5 / 10 = 305.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * A store case row with no pictures and a fixed type, level, reward and date.
     */
    private static Map<String, Object> newCase(String code, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("caseCode", code);
        row.put("caseName", name);
        row.put("caseType", "01");
        row.put("caseLevel", "02");
        row.put("caseMoney", 100L);
        row.put("imgs", new String[0]);
        row.put("objDate", "2026-12-01");
        return row;
    }
}
