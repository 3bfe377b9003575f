/*
 * Shows a camera preview and records it into an H.264 file. Each preview frame and each microphone
 * read is pushed to the encoder while recording runs. The volatile recording flag is the shared
 * state: it is set only after encoder.Init succeeds, it gates the frame callback, and clearing it
 * ends the audio thread's loop. To stop, the code clears the flag, joins the audio thread and only
 * then stops the encoder, so no PCM push overlaps Stop. The camera is opened when the surface is
 * created and released when the surface or the activity is destroyed.
 */
package com.dorvaza.cyqz.home.report.video;

import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.FileNameUtils;
import com.dorvaza.cyqz.config.Constants;
import com.dorvaza.media.encodersdk;

import java.io.IOException;

/**
 * 功能：录制上报视频。相机预览帧和麦克风采样交给编码器写入文件，结束后返回 extra_video_path。
 */
public class VideoRecordActivity extends AppCompatActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, View.OnClickListener {

    /**
     * Passed to encoder.Init together with the bit rate; the encoder's handling of these values is
     * not seen here.
     */
    private static final int FRAME_RATE = 15;
    private static final int BIT_RATE = 500000;
    /**
     * 8000 samples per second, mono, 16-bit, which is 16000 bytes of audio per second.
     */
    private static final int SAMPLE_RATE = 8000;

    Camera camera;
    private encodersdk encoder;
    private TextView recordBtn;
    /**
     * Volatile because the main thread writes it and the audio thread polls it in its loop.
     */
    private volatile boolean recording;
    private Thread audioThread;
    private String videoPath;
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        recordBtn = (TextView) findViewById(R.id.btn_record);
        recordBtn.setOnClickListener(this);
        ((SurfaceView) findViewById(R.id.surface_preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opened on the main thread, so preview frames are delivered on the main looper, the same
        // thread as onClick and endRecording.
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // A failed setPreviewDisplay is only logged, and the preview is still started.
            Logger.error("VideoRecordActivity", e.getMessage());
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onClick(View v) {
        if (recording) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    private void startRecording() {
        // The encoder is sized from the live preview size so that the pushed frame buffers match
        // its width and height.
        Camera.Size size = camera.getParameters().getPreviewSize();
        videoPath = Constants.getVideoThumbSavePath() + FileNameUtils.newFileName() + ".h264";
        encoder = new encodersdk();
        // On a negative result nothing changes: recording stays false and the button text stays
        // the same, so the next tap tries again with a new file name.
        if (encoder.Init(size.width, size.height, FRAME_RATE, BIT_RATE, videoPath) < 0) {
            return;
        }
        // The start time is set before the flag, so the first frame's timestamp is never measured
        // from an old start.
        startTime = System.currentTimeMillis();
        recording = true;
        recordBtn.setText(R.string.video_record_stop);
        audioThread = new Thread(new Runnable() {
            @Override
            public void run() {
                recordAudio();
            }
        });
        audioThread.start();
    }

    private void recordAudio() {
        // The minimum size is in bytes, and the short buffer below is half of it because each
        // 16-bit sample is 2 bytes. For example, 1280 bytes gives 640 samples, which is 80 ms at
        // 8000 Hz.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        short[] samples = new short[bufferSize / 2];
        audioRecord.startRecording();
        // Runs on the background thread until the flag is cleared; the loop exits after the read
        // in progress returns.
        while (recording) {
            int read = audioRecord.read(samples, 0, samples.length);
            // Zero-length reads and negative error codes are skipped; only samples actually read
            // are pushed.
            if (read > 0) {
                encoder.pushPCMStream(samples, read, read);
            }
        }
        // Stopped and released on this same thread after the loop, before join returns in
        // endRecording.
        audioRecord.stop();
        audioRecord.release();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (recording) {
            // The timestamp is the milliseconds since startRecording. For example, a frame 2
            // seconds in carries 2000.
            encoder.PushOriStream(data, data.length, System.currentTimeMillis() - startTime);
        }
    }

    private void stopRecording() {
        // Ends the encoding first, so the file is finished before its path is handed back.
        endRecording();
        Intent data = new Intent();
        data.putExtra("extra_video_path", videoPath);
        setResult(RESULT_OK, data);
        finish();
    }

    private void endRecording() {
        recording = false;
        try {
            // Waits for the audio loop to exit so that no pushPCMStream runs during or after
            // encoder.Stop.
            audioThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt status; the encoder is still stopped on the next line.
            Thread.currentThread().interrupt();
        }
        encoder.Stop();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopPreview so that no frame reaches this activity
            // once the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulled so that a second call is a no-op, since both surfaceDestroyed and onDestroy
            // call this.
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving mid-recording ends the microphone thread and closes the file.
        if (recording) {
            endRecording();
        }
        releaseCamera();
    }
}
