/*
 * Robolectric tests for the followed-cases drawer screen. A helper replaces server.store.follows
 * with the given case codes, then the tests open MyConcernActivity and check: the newest follow
 * comes first, the solved or handling status, the thumbnail, the details launch, paging in pages
 * of 10, that a failed next page keeps the rows already shown, and the empty view.
 */
package com.dorvaza.cyqz.home.drawer.myconcern.widget;

import android.content.Intent;
import android.view.View;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.widget.DetailsActivity;
import com.dorvaza.cyqz.home.drawer.DrawerTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyConcernActivityTest extends DrawerTestCase {

    /**
     * Clears the follows and adds the codes in order, so the last code counts as the latest
     * follow. Calling it with no codes leaves none.
     */
    private void follow(String... caseCodes) {
        server.store.follows.clear();
        for (String caseCode : caseCodes) {
            server.store.follows.add(row("caseCode", caseCode));
        }
    }

    @Test
    public void listsFollowedCasesOpenOrClosedAndOpensOne() throws Exception {
        // Followed in this order; the latest follow comes first. C0001 is closed (3 images),
        // C0002 open (level 01), C0003 open.
        follow("C0003", "C0002", "C0001");

        MyConcernActivity activity = open(MyConcernActivity.class);
        assertEquals(activity.getString(R.string.drawer_concern), activity.mTitleTv.getText().toString());
        List<View> rows = rows(activity);
        assertEquals(3, rows.size());
        // The expected titles run in reverse of the follow order.
        String[] codes = {"C0001", "C0002", "C0003"};
        for (int i = 0; i < 3; i++) {
            assertEquals(caseName(codes[i]), text(rows.get(i), R.id.case_title_text));
        }
        // The closed case C0001 shows case_solved and a visible thumbnail. The open case C0003
        // shows case_handling and hides the thumbnail.
        assertEquals(activity.getString(R.string.case_solved), text(rows.get(0), R.id.case_status_text));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.case_thumb_image).getVisibility());
        assertEquals(activity.getString(R.string.case_handling), text(rows.get(2), R.id.case_status_text));
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.case_thumb_image).getVisibility());

        // The middle row is C0002; its code and name must reach DetailsActivity as extras.
        rows.get(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C0002", next.getStringExtra("case_code"));
        assertEquals(caseName("C0002"), next.getStringExtra("case_title"));
    }

    @Test
    public void loadsTheNextPageOnScrolling() throws Exception {
        // 13 follows: the first page holds 10, the second adds 3. Newest first puts C0013 at index
        // 0 and C0001 at index 12.
        follow("C0001", "C0002", "C0003", "C0004", "C0005", "C0006", "C0007", "C0008", "C0009",
                "C0010", "C0011", "C0012", "C0013");
        MyConcernActivity activity = open(MyConcernActivity.class);
        assertEquals(10, rows(activity).size());

        loadNextPage(activity);
        List<View> rows = rows(activity);
        assertEquals(13, rows.size());
        assertEquals(caseName("C0013"), text(rows.get(0), R.id.case_title_text));
        assertEquals(caseName("C0001"), text(rows.get(12), R.id.case_title_text));
    }

    @Test
    public void aFailedNextPageKeepsTheShownRows() throws Exception {
        follow("C0001", "C0002", "C0003", "C0004", "C0005", "C0006", "C0007", "C0008", "C0009",
                "C0010", "C0011", "C0012", "C0013");
        MyConcernActivity activity = open(MyConcernActivity.class);
        // Failure is switched on only after the first page loaded, so only the next-page request
        // fails.
        server.failing = true;
        pullForMore(activity);
        waitFor(() -> activity.getString(R.string.load_case_list_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the 10 rows already shown stay, and the empty view does not
        // appear.
        assertFalse(empty(activity));
        assertEquals(10, rows(activity).size());
    }

    @Test
    public void noFollowsShowsTheEmptyView() throws Exception {
        // No follows at all must show the empty view.
        follow();
        assertTrue(empty(open(MyConcernActivity.class)));
    }
}
