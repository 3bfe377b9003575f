/*
 * Robolectric tests for the "my report" drawer screen. They seed server.store.tipoffs with rows
 * that carry images, videos and an optional address, then check which row layout and which views
 * MyReportActivity shows for each row, newest first. They also wait until Glide has loaded the
 * thumbnails, and check that an 11th row arrives on the second page.
 */
package com.dorvaza.cyqz.home.drawer.myreport.widget;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.drawer.DrawerTestCase;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class MyReportActivityTest extends DrawerTestCase {

    /**
     * A format with one %d for the image index, filled in by String.format in tipoff.
     */
    private static final String IMG = "http://img.example/images/case%d.png?v=1";

    /**
     * Builds a tip-off row with images 1..images and an empty gpsY and address, and stores it. It
     * returns the same map that was added to the store, so any put on the result changes the
     * stored row.
     */
    private Map<String, Object> tipoff(String title, long createDate, int images) {
        List<String> imgs = list();
        for (int i = 1; i <= images; i++) {
            imgs.add(String.format(IMG, i));
        }
        Map<String, Object> row = row("type", "01", "title", title, "comment", title + "。", "anonymous", "false",
                "gpsX", "0", "gpsY", "", "gpsAddr", "", "imgs", imgs, "videos", list(), "createDate", createDate);
        server.store.tipoffs.add(row);
        return row;
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** Glide cross-fades a fetched image in over the placeholder. */
    private static boolean shown(View row, int... ids) {
        // Returns true only if every listed view holds a TransitionDrawable; with no ids it
        // returns true.
        for (int id : ids) {
            if (!(((ImageView) row.findViewById(id)).getDrawable() instanceof TransitionDrawable)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void listsTipoffsWithTheirMediaAndAddress() throws Exception {
        server.store.tipoffs.clear();
        long now = System.currentTimeMillis();
        // One image plus a video whose cover is image 2. The coordinates and address are set
        // through the returned map.
        Map<String, Object> video = tipoff("路口有人拐卖儿童", now - HOUR, 1);
        video.put("videos", Collections.singletonList(row("video", "http://img.example/images/v.mp4?v=1",
                "videoImg", String.format(IMG, 2))));
        video.put("gpsX", "39.91");
        video.put("gpsY", "116.40");
        video.put("gpsAddr", "城区第3街道");
        // Three images and two hours old, so this row comes second and uses the three-image
        // layout.
        tipoff("老人走失", now - 2 * HOUR, 3);

        MyReportActivity activity = open(MyReportActivity.class);
        assertEquals(activity.getString(R.string.drawer_report), activity.mTitleTv.getText().toString());
        List<View> rows = rows(activity);
        assertEquals(2, rows.size());
        // Newest first: a video with an image and an address, on the one-thumbnail row.
        assertEquals("路口有人拐卖儿童", text(rows.get(0), R.id.case_title_tv));
        assertEquals(View.VISIBLE, visibility(rows.get(0), R.id.video_icon));
        assertEquals(View.VISIBLE, visibility(rows.get(0), R.id.case_icon_image));
        assertEquals("城区第3街道", text(rows.get(0), R.id.case_address_text));
        assertEquals(View.VISIBLE, visibility(rows.get(0), R.id.case_gps_image));
        // Three images and no address: the three-image row, address hidden.
        assertEquals("老人走失", text(rows.get(1), R.id.case_title_text));
        assertEquals(View.GONE, visibility(rows.get(1), R.id.video_icon));
        // A missing address is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, visibility(rows.get(1), R.id.case_address_text));
        // Polls until every thumbnail of both rows has been cross-faded in.
        waitFor(() -> shown(rows.get(0), R.id.case_icon_image)
                && shown(rows.get(1), R.id.case_image1, R.id.case_image2, R.id.case_image3));
    }

    @Test
    public void loadsTheNextPageOnScrolling() throws Exception {
        server.store.tipoffs.clear();
        long now = System.currentTimeMillis();
        // 11 tip-offs, each an hour older than the last. The oldest, index 10, arrives only with
        // the second page.
        for (int i = 0; i < 11; i++) {
            tipoff("爆料 " + i, now - i * HOUR, 1);
        }
        MyReportActivity activity = open(MyReportActivity.class);
        assertEquals(10, rows(activity).size());

        loadNextPage(activity);
        List<View> rows = rows(activity);
        assertEquals(11, rows.size());
        assertEquals("爆料 10", text(rows.get(10), R.id.case_title_tv));
    }
}
