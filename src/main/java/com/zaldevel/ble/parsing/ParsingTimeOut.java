package com.zaldevel.ble.parsing;

/**
 * A one-shot timer thread: runs its task after the given time unless cancelled first.
 */
public class ParsingTimeOut extends Thread {
    private final long timeOut;
    private final Runnable task;
    private volatile boolean cancelled = false;

    public ParsingTimeOut(long timeOut, Runnable task) {
        this.timeOut = timeOut;
        this.task = task;
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            Thread.sleep(timeOut);
        } catch (InterruptedException e) {
            return;
        }
        if (!cancelled) {
            task.run();
        }
    }

    public void cancel() {
        cancelled = true;
        interrupt();
    }
}
