/*
 * Lazily created singleton whose post hands each runnable to a cached thread pool, which starts
 * threads on demand and reuses idle ones.
 */
package com.zaldevel.ble.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the layer's background work on a small shared pool.
 */
public class ThreadPoolService {
    /**
     * volatile makes the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile ThreadPoolService instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPoolService getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolService.class) {
                if (instance == null) {
                    instance = new ThreadPoolService();
                }
            }
        }
        return instance;
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }
}
