/*
 * Robolectric tests for the preview of picked media, opened from a position extra and a list
 * extra. They check the "n / total" counter and the adapter's page count. They also check that
 * deleting needs a confirmation, what list is returned on back, and that a video page offers a
 * play icon. The helpers build items pointing at a real image file, open the activity, and read
 * the counter. Further helpers answer the delete dialog and collect the ids handed back.
 */
package com.dorvaza.cyqz.photoActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.albums.MediaItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PreviewActivityTest extends AppTestCase {

    /** A picked picture (index 3: a recorded video). */
    private static MediaItem item(int id, int index) {
        // Only id and index vary between items. The returned list is checked by id, and index 3
        // marks a video.
        MediaItem item = new MediaItem();
        item.id = id;
        item.index = index;
        // The path is made absolute from the test's working directory, so the file resolves
        // wherever the activity reads it.
        item.path = new File("stubs/data/images/case1.png").getAbsolutePath();
        return item;
    }

    /** Opens the preview as the tip-off screen does, on the given position of the picked items. */
    private static PreviewActivity open(int position, MediaItem... items) {
        // The items go in as a serializable ArrayList under the key the activity reads back. The
        // position selects the first page shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("extra_current_position", position)
                .putExtra("extra_albums_list", new ArrayList<>(Arrays.asList(items)));
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    private static String counter(PreviewActivity activity) {
        return ((TextView) activity.findViewById(R.id.text_photo_counter)).getText().toString();
    }

    /** Taps delete and answers the confirmation with the given button. */
    private static void delete(PreviewActivity activity, int button) {
        activity.findViewById(R.id.removeBtn).performClick();
        // Idling lets the click's work run, so the dialog is showing before the test presses a
        // button.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.deleteDialog.isShowing());
        activity.deleteDialog.findViewById(button).performClick();
        assertFalse(activity.deleteDialog.isShowing());
        // The dialog closes on either button. This second idle lets the activity apply the choice
        // before the caller reads the counter.
        shadowOf(getMainLooper()).idle();
    }

    private static List<Integer> returnedIds(PreviewActivity activity) {
        // Pressing back sets RESULT_OK with the remaining items and finishes the activity, so this
        // helper has to be the last step of a test.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<Integer> ids = new ArrayList<>();
        for (Object item : (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("extra_albums_list")) {
            ids.add(((MediaItem) item).id);
        }
        return ids;
    }

    @Test
    public void previewsPickedMediaAndDeletesOnlyWhenConfirmed() {
        PreviewActivity activity = open(1, item(1, 0), item(2, 0), item(3, 0));
        assertEquals("2 / 3", counter(activity));
        assertEquals(3, activity.pagerAdapter.getCount());

        // The negative button closes the dialog and leaves all three items.
        delete(activity, R.id.dialog_negative);
        assertEquals("2 / 3", counter(activity));

        delete(activity, R.id.dialog_positive);
        // Deleting at position 1 removes id 2. Id 3 then moves into position 1, so the counter
        // reads "2 / 2" and ids 1 and 3 are returned.
        assertEquals("2 / 2", counter(activity));
        assertEquals(2, activity.pagerAdapter.getCount());
        assertEquals(Arrays.asList(1, 3), returnedIds(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavesOutThePlaceholderAndReturnsAnEmptyListAfterTheLastDelete() {
        // An item with id -1 gets no page, so two items count as one and the counter reads "1 /
        // 1". Deleting the only real page finishes the activity, and the returned list leaves out
        // the -1 item as well.
        PreviewActivity activity = open(0, item(5, 0), item(-1, 0));
        assertEquals("1 / 1", counter(activity));
        delete(activity, R.id.dialog_positive);
        assertTrue(activity.isFinishing());
        assertEquals(new ArrayList<Integer>(), returnedIds(activity));
    }

    @Test
    public void aVideoPageShowsThePlayIconThatOpensTheVideo() {
        // Index 3 makes this a video page. Its play icon is visible, and tapping it starts an
        // ACTION_VIEW intent typed video/mp4.
        PreviewActivity activity = open(0, item(7, 3));
        View play = activity.findViewById(R.id.videoIcon);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
    }
}
