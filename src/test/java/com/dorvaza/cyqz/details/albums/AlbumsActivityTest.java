package com.dorvaza.cyqz.details.albums;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.drawer.setting.ClipPhotoActivity;
import com.dorvaza.cyqz.home.drawer.setting.MySettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumsActivityTest extends AppTestCase {

    private List<String> paths;

    @Before
    public void seedMediaStore() {
        paths = seedPictures();
    }

    /**
     * Clicks a cell as a tap would. The adapter builds the cell's view, and performItemClick
     * passes that view, its position and its id to the grid's OnItemClickListener.
     */
    public static void pick(AlbumsActivity albums, int position) {
        GridView grid = (GridView) albums.findViewById(R.id.albums_grid);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getAdapter().getItemId(position));
    }

    @Test
    public void picksAnImageFromTheAlbumForTheAvatar() {
        signIn();
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        settings.findViewById(R.id.avatar_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select_one).performClick();
        ShadowActivity.IntentForResult album = shadowOf(settings).getNextStartedActivityForResult();
        // The settings screen must ask for the album with request code 2, and the result is
        // delivered back under that code.
        assertEquals(2, album.requestCode);

        AlbumsActivity albums = Robolectric.buildActivity(AlbumsActivity.class, album.intent).setup().get();
        // There is one cell for each of the three seeded pictures.
        assertEquals(3, ((GridView) albums.findViewById(R.id.albums_grid)).getAdapter().getCount());
        // Newest first: the second cell is case2.
        pick(albums, 1);
        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
        Intent result = shadowOf(albums).getResultIntent();
        // paths is in seeding order (case1, case2, case3), so index 1 is case2's absolute path.
        assertEquals(paths.get(1), result.getStringExtra("extra_file_name"));

        // Delivers the album's result to the settings screen, which must then start the clip
        // screen with the same file.
        shadowOf(settings).receiveResult(album.intent, Activity.RESULT_OK, result);
        ShadowActivity.IntentForResult clip = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ClipPhotoActivity.class.getName(), clip.intent.getComponent().getClassName());
        assertEquals(paths.get(1), clip.intent.getStringExtra("extra_file_name"));
    }

    @Test
    public void closingTheAlbumEndsItsThumbnailThread() throws Exception {
        ActivityController<AlbumsActivity> controller = Robolectric.buildActivity(AlbumsActivity.class).setup();
        GridView grid = (GridView) controller.get().findViewById(R.id.albums_grid);
        ImageView thumb = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.album_thumb);
        // Waiting for the first thumbnail ensures the loader thread has started and done work
        // before the activity is torn down.
        waitFor(() -> thumb.getDrawable() != null);
        Thread loader = ReflectionHelpers.getField(controller.get().thumbnailLoader, "thread");
        controller.pause().stop().destroy();
        // The join waits at most 5 seconds, and the thread must have ended by then.
        loader.join(5000);
        assertFalse(loader.isAlive());
    }

    @Test
    public void withoutAHandlerTheSelectedImagesGoBackAsAList() {
        AlbumsActivity albums = Robolectric.buildActivity(AlbumsActivity.class).setup().get();
        // With the newest first, cells 0, 1 and 2 hold case3, case2 and case1. Tapping 0, 2, 1 and
        // then 0 again unselects case3, leaving case1 and case2 in the order they were picked.
        pick(albums, 0);
        pick(albums, 2);
        pick(albums, 1);
        pick(albums, 0);
        assertEquals(2, albums.selected.size());
        albums.findViewById(R.id.albums_done).performClick();
        assertTrue(albums.isFinishing());
        List<String> picked = new ArrayList<>();
        for (Object item : (List<?>) shadowOf(albums).getResultIntent().getSerializableExtra("extra_albums_list")) {
            picked.add(((MediaItem) item).path);
        }
        assertEquals(Arrays.asList(paths.get(0), paths.get(1)), picked);
    }
}
