/*
 * Robolectric tests for the photo viewer. One test reaches the viewer from a case's details screen
 * and checks the URL array handed over. It then pages to the second photo, waits for it to load,
 * double-taps it to zoom and closes the viewer. The other test opens the viewer directly on a URL
 * whose load fails. The helpers build the activity from a "urls" extra, find the page the pager is
 * showing, and send a down/up touch pair.
 */
package com.dorvaza.cyqz.photoActivity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.widget.DetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoViewActivityTest extends AppTestCase {

    /**
     * setup() takes the activity through create, start and resume before get() returns it. The
     * URLs go in under the same "urls" key that the details screen sets. Calling open() with no
     * arguments passes an empty array.
     */
    private static PhotoViewActivity open(String... urls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class).putExtra("urls", urls);
        return Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
    }

    /** The page the pager shows, once laid out. */
    private static PhotoView shownPage(ViewPager pager) {
        // The pager also keeps its neighbouring pages as children, so the shown page is the child
        // whose left edge equals the scroll offset. For example, on item 1 with 480-pixel pages
        // and no margin, scrollX is 480 and the child laid out at left 480 is returned. Before
        // layout no child matches and null is returned, which is why the waits below check for
        // null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (PhotoView) pager.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A down and an up at the same point, 50 ms apart and with meta state 0, form one tap.
     * downTime also serves as the event time of the down.
     */
    private static void tap(PhotoView view, long downTime, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void opensACasesPhotosPagesThroughThemAndZoomsOneWithADoubleTap() throws Exception {
        signIn();
        Intent caseIntent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("case_code", "C0001").putExtra("case_title", "城东盗窃案");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, caseIntent).setup().get();
        TextView content = (TextView) details.findViewById(R.id.details_content_tv);
        // Clicking the image switcher is only meaningful once the case's content has loaded, so
        // the test waits for non-empty text first.
        waitFor(() -> content.getText().length() > 0);
        details.findViewById(R.id.details_image_switcher).performClick();
        // Robolectric records the start request rather than launching the activity. The recorded
        // intent is therefore built into a real activity below.
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(new String[]{"http://img.example/images/case1.png?v=1", "http://img.example/images/case2.png?v=1",
                "http://img.example/images/case3.png?v=1"}, started.getStringArrayExtra("urls"));

        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, started).setup().get();
        TextView pageInfo = (TextView) activity.findViewById(R.id.photo_page_info);
        // The page info reads position plus one, over the page count.
        assertEquals("1 / 3", pageInfo.getText().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.photo_pager);
        // Passing false jumps to the page without a smooth scroll, so the page info is already
        // updated on the next line.
        pager.setCurrentItem(1, false);
        assertEquals("2 / 3", pageInfo.getText().toString());
        // Images load asynchronously, so the test waits for all three conditions: the page is laid
        // out, the page has a drawable, and the loading dialog has closed.
        waitFor(() -> shownPage(pager) != null && shownPage(pager).getDrawable() != null && !activity.loadingDialog.isShowing());

        PhotoView photo = shownPage(pager);
        // Before any zoom, the image is fitted so that its display rectangle spans the view's
        // width, to within 1 pixel.
        float fittedWidth = photo.displayRect.width();
        assertEquals(photo.getWidth(), fittedWidth, 1);
        long t = SystemClock.uptimeMillis();
        tap(photo, t, 100, 200);
        // A second tap at the same point 150 ms after the first makes a double tap, focused at
        // (100, 200).
        tap(photo, t + 150, 100, 200);
        // The zoom animates frame by frame: let it run to its end.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(getMainLooper()).idle();
        assertFalse(photo.animator.animating);
        assertTrue(photo.zoomedIn);
        // A double tap zooms to a scale of 2.5, and the displayed width grows by the same factor.
        // For example, a fitted width of 480 becomes 1200.
        assertEquals(2.5f, photo.scale, 0.01f);
        assertEquals(fittedWidth * 2.5f, photo.displayRect.width(), 1);

        activity.findViewById(R.id.photo_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhotoThatFailsToLoadShowsTheErrorImageAndClosesTheLoadingDialog() throws Exception {
        PhotoViewActivity activity = open("http://img.example/images/missing.png?v=1");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.photo_pager);
        // The wait checks only the dialog, so the dialog has to close when a load fails as well as
        // when it succeeds.
        waitFor(() -> !activity.loadingDialog.isShowing());
        // getCreatedFromResId shows that the page's drawable was created from
        // R.drawable.img_spinner.
        assertEquals(R.drawable.img_spinner, shadowOf(shownPage(pager).getDrawable()).getCreatedFromResId());
        assertEquals("1 / 1", ((TextView) activity.findViewById(R.id.photo_page_info)).getText().toString());
    }
}
