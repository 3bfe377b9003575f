/*
 * Drives a recording from the report edit screen and checks that the edit screen then shows the
 * new video. The edit screen starts the recorder for a result. The test builds the recorder from
 * that intent, gives it a preview surface, a microphone source (`Tone`) and three camera frames,
 * and stops it with a second tap. The file path the recorder returns goes back to the edit screen
 * through the same request intent. `decodable` must run on that path first, so the thumbnail can
 * be read from it.
 */
package com.dorvaza.cyqz.home.report.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.report.widget.ReportEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoRecordActivityTest extends AppTestCase {

    /** The device's microphone: a steady tone, 20 ms of it per read, as fast as it is spoken. */
    private static class Tone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Counts every read the recorder makes. The test polls it to know that the recording
         * thread has pulled audio before it presses stop.
         */
        final AtomicInteger reads = new AtomicInteger();

        @Override
        public int readInShortArray(short[] samples, int offset, int size, boolean blocking) {
            reads.incrementAndGet();
            // A read never returns more than 160 samples, or fewer when the caller asks for less.
            // A request of 1024 gives 160; a request of 100 gives 100.
            int count = Math.min(size, 160);
            // Only the slots from offset up to offset + count are written, so the rest of the
            // caller's buffer keeps what it held.
            Arrays.fill(samples, offset, offset + count, (short) 1000);
            try {
                // Each read takes about 20 ms, so four reads take at least three full sleeps,
                // about 60 ms.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the recording thread can still see it. The
                // samples already written are returned as usual.
                Thread.currentThread().interrupt();
            }
            return count;
        }
    }

    /** The device's video decoder: it gives the video's frame for the thumbnail the app asks for. */
    public static void decodable(String path) {
        // The width and height match the 320 by 240 bitmap registered below. The duration and the
        // frame both sit at time 0, so a frame request at time 0 finds the bitmap.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void recordsAVideoThatShowsInTheVideoCell() throws Exception {
        signIn();
        // Both permissions are granted before either activity is built, so the recorder can open
        // the camera and microphone at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReportEditActivity.class).putExtra("extra_report_type", 1);
        ReportEditActivity edit = Robolectric.buildActivity(ReportEditActivity.class, start).setup().get();
        RecyclerView videos = (RecyclerView) edit.findViewById(R.id.video_listview);
        // With no video added yet, the first cell of the video list is the one that starts the
        // recorder.
        videos.getChildAt(0).performClick();
        // This request intent is used twice: to build the recorder, and later to hand its result
        // back, so the result lines up with the edit screen's request.
        Intent record = shadowOf(edit).getNextStartedActivityForResult().intent;

        // The window gives the preview its surface; the camera then sends frames, the microphone a tone.
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, record).setup().get();
        // The fake holder only collects callbacks, so the loop calls each callback the activity
        // registered, as a real window would once the surface exists.
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) recorder.findViewById(R.id.surface_preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        Tone tone = new Tone();
        // The source is set before the record tap, so the recorder's AudioRecord reads the tone
        // from its first read.
        ShadowAudioRecord.setSource(tone);
        recorder.findViewById(R.id.btn_record).performClick();
        // 640 × 480 × 3 / 2 = 460800 bytes, the size of one 640 × 480 frame in the 4:2:0 layout
        // the camera preview delivers.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 0x10);
        for (int i = 0; i < 3; i++) {
            // Each call hands the same buffer to the activity's preview callback through its
            // `camera` field, as the camera does with each frame.
            shadowOf(recorder.camera).invokePreviewCallback(frame);
        }
        // More than three reads means the fourth read has begun, so audio has reached the recorder
        // alongside the frames.
        waitFor(() -> tone.reads.get() > 3);
        // The second tap on the same button stops the recording and finishes the activity with its
        // result.
        recorder.findViewById(R.id.btn_record).performClick();
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        Intent result = shadowOf(recorder).getResultIntent();
        String path = result.getStringExtra("extra_video_path");
        // The encoder got the three frames and the tone.
        assertTrue(new File(path).length() > 3 * frame.length);

        // The path exists only now, so its metadata and frame are registered before the edit
        // screen tries to make the thumbnail.
        decodable(path);
        shadowOf(edit).receiveResult(record, Activity.RESULT_OK, result);
        // Runs whatever the result handler posted to the main thread, so the list holds the new
        // cell before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, videos.getAdapter().getItemCount());
        View cell = videos.getChildAt(0);
        // A non-null drawable shows the thumbnail was set from the registered frame.
        assertNotNull(((ImageView) cell.findViewById(R.id.image)).getDrawable());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.badge).getVisibility());
    }
}
