package com.zaldevel.ble.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Keeps the last link events, so the reason of a disconnect can be reported afterwards.
 */
public class DisReasonUtils {
    private static final int MAX_LINES = 50;
    private static volatile DisReasonUtils instance;
    private final LinkedList<String> lines = new LinkedList<>();
    private String lastReasonLog = "";

    public static DisReasonUtils getInstance() {
        if (instance == null) {
            synchronized (DisReasonUtils.class) {
                if (instance == null) instance = new DisReasonUtils();
            }
        }
        return instance;
    }

    public synchronized void appendLog(String tag, String msg) {
        lines.add(new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH).format(new Date()) + " " + tag + ": " + msg);
        while (lines.size() > MAX_LINES) lines.removeFirst();
    }

    /**
     * The link went down: what was logged so far becomes the last reason log.
     */
    public synchronized void disconnected() {
        lastReasonLog = String.join("\n", lines);
        lines.clear();
    }

    public synchronized String getLastReasonLog() {
        return lastReasonLog;
    }
}
