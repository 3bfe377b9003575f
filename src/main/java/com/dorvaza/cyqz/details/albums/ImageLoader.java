/*
 * Loads images off the UI thread and keeps decoded bitmaps in one process-wide LRU cache. display
 * tags the view with the path and submits an ImageLoadTask to a shared thread pool. The pool is
 * created lazily and is created again after clearAll shuts it down. putBitmap and getBitmap give
 * access to the cache, which is only created on the first put. decodeOptions reads only the image
 * bounds, then picks a power-of-two or multiple-of-eight sample size so the decoded pixel count
 * stays close to the requested size.
 */
package com.dorvaza.cyqz.details.albums;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader {
    private static LruCache<String, Bitmap> memoryCache;
    private static ExecutorService executor;
    /**
     * Pixel budget fixed by the first getDecodeOptions call with a positive imgSize; later calls
     * reuse it whatever size they pass.
     */
    private static int cachedSize;

    /**
     * 异步加载图片
     * @param context context
     * @param path 图片路径
     * @param imageView imageView
     * @param size size
     * @param resId resId
     */
    public static void display(Context context, String path, ImageView imageView,int size, int resId) {
        if (executor == null || executor.isShutdown()) {
            // Keeps 5 core threads and up to 10, with extra threads ending after 10 idle seconds;
            // the task queue is built with 1000.
            executor = new ThreadPoolExecutor(5, 10, 10, TimeUnit.SECONDS, new LoadTaskQueue(1000));
        }
        imageView.setTag(path);
        new ImageLoadTask(context, path, imageView, size, resId).executeOnExecutor(executor, new Integer[0]);
    }

    /**
     * 清除资源
     */
    public static void clearAll() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        // With the cache dropped, getBitmap returns null until the next putBitmap builds a fresh
        // one.
        memoryCache = null;
    }
    
    public static synchronized void putBitmap(String key, Bitmap bitmap){
    	if(memoryCache==null){
	    	//为当前应用程序分配可用内存的1/8作为高速缓存内存
	    	int maxMemory = (int) Runtime.getRuntime().maxMemory();
	    	// Example: a 256 MB heap limit gives a 32 MB cache, measured in bytes by
	    	// BitmapLruCache.
	    	int cacheSize = maxMemory/8;
	    	memoryCache = new BitmapLruCache(cacheSize);
    	}
    	memoryCache.put(key, bitmap);
    }
    
    public static Bitmap getBitmap(String key){
    	if(memoryCache!=null){
    		return memoryCache.get(key);
    	}else{
    		return null;
    	}
    }
    
    public static BitmapFactory.Options getDecodeOptions(Context context,String path,int imgSize){
        if (cachedSize <= 0) {
            cachedSize = imgSize * imgSize;
        }
        return decodeOptions(path ,cachedSize);
    }
    
    public static BitmapFactory.Options decodeOptions(String path, int requestedSize){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, requestedSize);
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = false;
        return options;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int requestedSize){
        double w = options.outWidth;
        double h = options.outHeight;
        int sampleSize ;
        // Smallest sample size that keeps the decoded pixel count within
        // the requested size.
        if (requestedSize <= 0) {
            sampleSize = 1;
        } else {
            // Example: a 4000x3000 image with requestedSize 40000 gives sqrt(300) ≈ 17.3, so 18,
            // which the rounding below turns into 24.
            sampleSize = (int) Math.ceil(Math.sqrt(w * h / requestedSize));
        }

        // Round off sampleSize to next powers of 2 or multiple of 8
        if (sampleSize <= 8) {
            int sampleSizeNew = 1;
            while (sampleSizeNew < sampleSize) {
                sampleSizeNew <<= 1;
            }
            sampleSize = sampleSizeNew;
        } else {
            sampleSize = (sampleSize + 7) / 8 * 8;
        }
        return sampleSize;
    }

}
