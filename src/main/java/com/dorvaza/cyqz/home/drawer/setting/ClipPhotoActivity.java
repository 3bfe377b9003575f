/*
 * Lets the user crop a photo into an avatar. The image comes from the intent, either as a file
 * path (decoded at a size based on the screen, then turned upright using its EXIF data) or as raw
 * bytes, and is shown in a ClipImageLayout. OK crops it, scales it down, saves it as a PNG in the
 * avatar cache folder and returns the file path with RESULT_OK. Cancel deletes the source file
 * only when it came from the camera. initViews must run before loadImage, because loadImage hands
 * the bitmap to clipLayout.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.config.CachePaths;
import com.dorvaza.cyqz.common.FileNameUtils;
import com.dorvaza.cyqz.common.FileUtils;
import com.dorvaza.cyqz.common.ImageUtils;
import com.dorvaza.cyqz.customview.ClipImageLayout;

/**
 * 剪切相片页面
 */
public class ClipPhotoActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = ClipPhotoActivity.class.getSimpleName();

    /**
     * Takes the decoded bitmap in loadImage and gives back the cropped bitmap in saveAvatar.
     */
    private ClipImageLayout clipLayout;
    private Context context;

    /**
     * Set only when the intent carries "extra_file_name", and stays null for byte-array input;
     * cancelClip reads it to delete a camera photo.
     */
    private String filePath;
    private View cancelButton;
    private View saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_head_image);
        context = this;
        // initViews must come first so clipLayout exists when loadImage calls setSrc.
        initViews();
        loadImage();
    }

    /**
     * 载入并初始化加载待剪切的图片
     */
    private void loadImage() {
        Intent intent = getIntent();

        Bitmap bitmap = null;
        filePath = intent.getStringExtra("extra_file_name");
        if (filePath != null) {
            WindowManager wmManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            // The screen's pixel count becomes the decode target; for example 1080 × 1920 gives
            // 2,073,600, which is passed to ImageUtils.getSampledOptions to build the decode
            // options for this file.
            int width = wmManager.getDefaultDisplay().getWidth();
            int height = wmManager.getDefaultDisplay().getHeight();
            BitmapFactory.Options options = ImageUtils.getSampledOptions(filePath, width * height);
            bitmap = BitmapFactory.decodeFile(filePath, options);
            // EXIF orientation is read from the file, so only the file-path branch is rotated;
            // decoded bytes are shown as they are.
            bitmap = ImageUtils.rotateByExif(filePath,bitmap);
        } else {
            // Without a file path, the image must come as a byte array under "data".
            byte[] byteArray = intent.getByteArrayExtra("data");
            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        }
        clipLayout.setSrc(bitmap);

    }

    /**
     * 根据id找到布局里相应的View设置OnClickListener
     */
    private void initViews() {
        clipLayout = (ClipImageLayout) findViewById(R.id.clip_image_layout);
        // The clip width is fixed at 600 before loadImage supplies any bitmap.
        clipLayout.setWidth(600);

        saveButton = findViewById(R.id.btn_ok);
        saveButton.setOnClickListener(this);

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; any other id is ignored.
        switch (v.getId()) {
            case R.id.btn_cancel: {
                cancelClip();
                break;
            }

            case R.id.btn_ok: {
                saveAvatar();
                break;
            }
        }
    }

    /**
     * 保存剪切好的头像
     */
    private void saveAvatar() {
        // The cropped bitmap is resampled against a budget of 300 * 300 = 90,000 pixels before it
        // is saved.
        Bitmap bitmap = ImageUtils.resampleBitmap(clipLayout.clip(), 300 * 300);
        String avatarPath = CachePaths.getAvatarDir() + FileNameUtils.newFileName() + ".png";
        Log.i(TAG, "avatarPath:" + avatarPath);
        ImageUtils.saveAsPng(bitmap, avatarPath);
        Intent data = new Intent();
        // The caller reads the saved PNG path under "extra_avatar".
        data.putExtra("extra_avatar", avatarPath);
        setResult(RESULT_OK, data);
        Log.i(TAG, "crop photo completed!");
        finish();
    }

    /**
     * 取消头像剪切：相机拍的临时照片删除后重拍，相册里的照片保留
     */
    private void cancelClip() {
        // Result code 1 is set only for camera photos; a gallery photo finishes with the
        // activity's default result.
        if (getIntent().getBooleanExtra("extra_from_camera", false)) {
            FileUtils.deleteFile(filePath);
            setResult(1, null);
        }
        finish();
    }

}
