/*
 * Checks the cell counts of AlbumAdapter and BadgedAlbumAdapter against the limit passed as their
 * last constructor argument. It also checks that MediaItem equality follows the id.
 */
package com.dorvaza.cyqz.details.adapter;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.albums.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;

/** The photo and video grids: the "add" cell stays while the real items are fewer than the grid's limit. */
@RunWith(RobolectricTestRunner.class)
public class AlbumAdapterTest {

    private static ArrayList<MediaItem> items(int count) {
        ArrayList<MediaItem> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            MediaItem item = new MediaItem();
            item.id = i;
            items.add(item);
        }
        return items;
    }

    @Test
    public void theAddCellFollowsTheGridsOwnLimit() {
        // Four items under a limit of 9 give 5 cells: the four items plus the add cell.
        AlbumAdapter nine = new AlbumAdapter(RuntimeEnvironment.getApplication(), R.layout.item_report_album, items(4), null, null, 9);
        assertEquals(5, nine.getItemCount());

        BadgedAlbumAdapter three = new BadgedAlbumAdapter(RuntimeEnvironment.getApplication(), R.layout.item_report_video, items(2), null, null, 3);
        // Setting the same items again must keep the count. Two items under a limit of 3 give 3
        // cells, the add cell included.
        three.setItems(three.getItems());
        assertEquals(3, three.getItemCount());
    }

    @Test
    public void itemsWithTheSameIdAreOneInASet() {
        // Two separate MediaItem objects with id 1 count as one element in a HashSet, so they are
        // equal and share a hash code.
        assertEquals(1, new HashSet<>(Arrays.asList(items(1).get(0), items(1).get(0))).size());
    }
}
