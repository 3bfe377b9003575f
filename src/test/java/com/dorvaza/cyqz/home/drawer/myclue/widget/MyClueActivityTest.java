/*
 * Robolectric tests for the "my clue" drawer screen, run against the fake server store that
 * DrawerTestCase provides. Each test seeds server.store.comments, opens MyClueActivity and checks
 * what the screen shows: which rows appear, how the case headers group them, how the reply line is
 * shown, paging, and the DetailsActivity launch. The last test makes the backend fail and checks
 * the error toast and the empty view.
 */
package com.dorvaza.cyqz.home.drawer.myclue.widget;

import android.content.Intent;
import android.view.View;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.widget.DetailsActivity;
import com.dorvaza.cyqz.home.drawer.DrawerTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyClueActivityTest extends DrawerTestCase {

    /**
     * Appends one clue row with zero coordinates, an empty address and no images. No userId is set
     * here; a test that needs a row owned by someone else puts one on the row afterwards.
     */
    private void comment(String caseCode, String text, long createDate, boolean replied) {
        server.store.comments.add(row("caseCode", caseCode, "comment", text, "imgs", list(),
                "createDate", createDate, "isReply", replied, "gpsX", "0", "gpsY", "0", "gpsAddr", ""));
    }

    @Test
    public void listsCommentsGroupedByCaseAndOpensOne() throws Exception {
        // Start from an empty store so that only the four rows below exist.
        server.store.comments.clear();
        long now = System.currentTimeMillis();
        // Ages are 1h (C0001), 2h (C0003), 3h (C0001, replied) and 0h (C0002). The expected order
        // is C0001 1h, C0001 3h, C0003 2h, so rows are grouped by case rather than sorted purely
        // by time.
        comment("C0001", "嫌疑人往东走了", now - HOUR, false);
        comment("C0003", "车牌尾号 37", now - 2 * HOUR, false);
        comment("C0001", "现场有监控", now - 3 * HOUR, true);
        comment("C0002", "别人的线索", now, false);
        // Index 3 is the C0002 row; giving it userId 2 keeps it off this list, which leaves three
        // rows.
        server.store.comments.get(3).put("userId", 2L);

        MyClueActivity activity = open(MyClueActivity.class);
        assertEquals(activity.getString(R.string.my_clue), activity.mTitleTv.getText().toString());
        List<View> rows = rows(activity);
        assertEquals(3, rows.size());
        // Both comments on C0001 sit under one case header; C0003 starts a new one.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.clue_time_handle).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.clue_time_handle).getVisibility());
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.clue_time_handle).getVisibility());
        assertEquals(caseName("C0001"), text(rows.get(0), R.id.clue_volumeView));
        // The first row's title is the my_clue_head prefix plus the clue text. The replied row
        // below shows its bare text.
        assertEquals(activity.getString(R.string.my_clue_head) + "嫌疑人往东走了", text(rows.get(0), R.id.clue_titleView));
        // A replied comment shows the police's reply line above its own text.
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.clue_content).getVisibility());
        assertTrue(text(rows.get(1), R.id.clue_content).startsWith(activity.getString(R.string.case_clue_reply)));
        assertEquals("现场有监控", text(rows.get(1), R.id.clue_titleView));
        assertEquals(caseName("C0003"), text(rows.get(2), R.id.clue_volumeView));

        // Clicking the third row must pass both the code and the case name to the details screen.
        rows.get(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C0003", next.getStringExtra("case_code"));
        assertEquals(caseName("C0003"), next.getStringExtra("case_title"));
    }

    @Test
    public void loadsTheNextPageOnScrolling() throws Exception {
        server.store.comments.clear();
        long now = System.currentTimeMillis();
        // i = 0..10 are C0001 and i = 11 is C0003, each one hour older than the last. The first
        // page of 10 therefore ends inside C0001's group.
        for (int i = 0; i < 12; i++) {
            comment(i < 11 ? "C0001" : "C0003", "线索 " + i, now - i * HOUR, false);
        }
        MyClueActivity activity = open(MyClueActivity.class);
        // The first load shows a single page of 10 rows.
        assertEquals(10, rows(activity).size());

        loadNextPage(activity);
        List<View> rows = rows(activity);
        assertEquals(12, rows.size());
        assertEquals(activity.getString(R.string.my_clue_head) + "线索 0", text(rows.get(0), R.id.clue_titleView));
        // Page 2 continues case C0001's group, then C0003 gets its own header.
        assertEquals(View.GONE, rows.get(10).findViewById(R.id.clue_time_handle).getVisibility());
        assertEquals(View.VISIBLE, rows.get(11).findViewById(R.id.clue_time_handle).getVisibility());
    }

    @Test
    public void serverFailureShowsTheMessage() throws Exception {
        // Fails every backend call, so the first load shows error_load_clues and leaves the list
        // empty.
        server.failing = true;
        MyClueActivity activity = open(MyClueActivity.class);
        assertEquals(activity.getString(R.string.error_load_clues), ShadowToast.getTextOfLatestToast());
        assertTrue(empty(activity));
    }
}
