/*
 * A Glide transformation that center-crops the image to the requested size. It then paints the
 * crop through a bitmap shader into a rounded rectangle on a fresh ARGB_8888 bitmap, taken from
 * the pool when one is free. The intermediate crop goes back to the pool, or is recycled if the
 * pool refuses it.
 */
package com.dorvaza.cyqz.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide transformation: crops the image to the view's size and rounds its corners (4dp), drawn
 * inside a margin (px) left transparent.
 */
public class RoundedTransformation extends BitmapTransformation {

    private final float radius;
    private final int margin;

    public RoundedTransformation(Context context, int margin) {
        super(context);
        // The radius is 4dp converted to pixels; for example, a density of 2 gives 8 px.
        this.radius = context.getResources().getDisplayMetrics().density * 4;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The crop can be toTransform itself when the image already has the requested size, which
        // is why the clean-up below compares the two.
        Bitmap source = TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The margin shrinks the painted rectangle on every side; for example, a 100x100 crop with
        // a margin of 5 is drawn from 5 to 95 on both axes.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, source.getWidth() - margin,
                source.getHeight() - margin), radius, radius, paint);
        // Only the intermediate crop is released; toTransform is left to Glide.
        if (source != toTransform && !pool.put(source)) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // Glide uses this id as part of the cache key, so both values are included to keep results
        // made with different settings apart.
        return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ")";
    }
}
