package com.dorvaza.cyqz.details.albums;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dorvaza.cyqz.common.ImageUtils;

/**
 * Decodes one local picture at thumbnail size, keeps it in ImageLoader's cache and shows it, if
 * the view still shows that path (its tag); a picture that can't be decoded shows resId.
 */
public class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
    /**
     * The view's tag must be set to path before this task runs; onPostExecute compares it to
     * decide whether the result still belongs there.
     */
    private final Context context;
    private final String path;
    private final ImageView imageView;
    private final int size;
    private final int resId;

    public ImageLoadTask(Context context, String path, ImageView imageView, int size, int resId) {
        this.context = context;
        this.path = path;
        this.imageView = imageView;
        this.size = size;
        this.resId = resId;
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        // Runs off the main thread. The options come from ImageLoader for this path and size, so
        // the whole file is never decoded at full resolution.
        Bitmap bitmap = BitmapFactory.decodeFile(path, ImageLoader.getDecodeOptions(context, path, size));
        if (bitmap != null) {
            // Rotating before caching means the cached copy is already upright, and later cache
            // hits need no EXIF step.
            bitmap = ImageUtils.rotateByExif(path, bitmap);
            ImageLoader.putBitmap(path, bitmap);
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Runs on the main thread. A recycled view now tagged with another path keeps its picture;
        // the decoded bitmap stays cached for that path.
        if (!path.equals(imageView.getTag())) {
            return;
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // A failed decode is never cached, so the next request for this path decodes again.
            imageView.setImageResource(resId);
        }
    }
}
