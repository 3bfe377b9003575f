package com.dorvaza.cyqz.details.albums;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Bounded queue of the thumbnail loads waiting for one of ImageLoader's threads.
 */
public class LoadTaskQueue extends LinkedBlockingQueue<Runnable> {

    /**
     * LinkedBlockingQueue rejects a capacity of zero or less with IllegalArgumentException.
     */
    public LoadTaskQueue(int capacity) {
        super(capacity);
    }
}
