/*
 * Streams a large byte array to a watch or ring through BerryBluetoothService or BerryRingService,
 * and drives an album watch-face upload built on that stream. initLargeFileData puts a 12-byte
 * header in front of the data and counts the pieces. sendLargeFile then runs a worker loop that
 * sends a wrapped first packet, raw middle slices and a tail, reserving device serial numbers for
 * each block of bytes sent. processingLargeFileIndex drops acknowledged serials and reports
 * success once every one is acknowledged after the tail. internalSetLargeSendIndex must be called
 * before each sendLargeFile, because every reset clears that readiness.
 */
package com.zaldevel.ble.manager;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaldevel.ble.BerryBluetoothService;
import com.zaldevel.ble.BerryRingService;
import com.zaldevel.ble.BleCommonAttributes;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.WatchFaceInstallResultBean;
import com.zaldevel.ble.bean.WatchFaceListBean;
import com.zaldevel.ble.bean.berry.BerryAlbumBgResultBean;
import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditRequestBean;
import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditResponseBean;
import com.zaldevel.ble.bean.berry.CmdAskBean;
import com.zaldevel.ble.bean.berry.CmdDataBean;
import com.zaldevel.ble.callback.BerryAlbumBgResultCallBack;
import com.zaldevel.ble.callback.BerryAlbumWatchFaceEditResponseCallBack;
import com.zaldevel.ble.callback.BerryDialUploadListener;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.UploadBigDataListener;
import com.zaldevel.ble.callback.WatchFaceInstallCallBack;
import com.zaldevel.ble.custom.HandleAlbumByBerryUtils;
import com.zaldevel.ble.custom.colckvff.ImageUtils;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BleLogger;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.MD5Utils;
import com.zaldevel.ble.utils.ThreadPoolService;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Description: Transmit large files
 */
public class BerryLargeFileManager {
    public static final String BERRY_ALBUM_BITMAP_FORMAT = "rgb565";
    /**
     * Single shared instance; all transfer state lives in its fields, and the isLargeFileSending
     * check lets only one transfer run at a time.
     */
    private static BerryLargeFileManager instance;
    private static final String TAG = "BerryLargeFileManager";
    /**
     * 大数据总数据
     */
    private byte[] sendLargeFileData;
    /**
     * 大数据当前条目
     */
    private int curPiece = 1;
    /**
     * 大数据总条目
     */
    private int allPiece = 0;
    /**
     * （尾巴）剩余条目长度
     */
    private int tailLength = 0;

    /**
     * 是否是请求队列插入大数据
     */
    private boolean isCmdRequestQueueUpLarge = false;
    /**
     * Bytes of sent data that earn one reserved serial number in sendLargeIndexCache: 4096 in
     * modes 0 and 2, the ring service's MTU in mode 1. Leftover bytes below one block carry over
     * to the next slice in sendLargeDataLengthCache.
     */
    private long INDEX_SUBCONTRACTING_ACCUMULATION = 4096L;


    /**
     * Used only for the "Berry" protocol, where the slice length is rounded down to a whole
     * multiple of this value.
     */
    private static final int PAYLOAD_BASE_MULTIPLE = 990;//载荷基数
    /**
     * 基础信息头部长度
     */
    private static final int LARGE_BASE_HEAD_LENGTH = 9;
    /**
     * 数据页信息头部长度
     */
    private static final int LARGE_DATA_HEAD_LENGTH = 12;
    /**
     * 设备是否正在准备接收大文件
     */
    private boolean isQueryFirmwarePrepare = false;
    /**
     * 设备允许的最大载荷量
     */
    private int LARGE_FILE_SLICE_LENGTH = 4096;
    /**
     * 记录数据index
     */
    private int LARGE_SEND_INDEX = 0;
    /**
     * 是否继续接收
     */
    private boolean isResume = false;
    /**
     * 数据传输长度缓存
     */
    private long sendLargeDataLengthCache = 0;
    /**
     * 设备允许的无响应数据传输长度限制
     */
    private static final long UNANSWERED_DATA_TRANSMISSION_LIMIT = 1024 * 1024;
    /**
     * 设备允许的切片长度限制
     */
    private static final long SLICE_LENGTH_LIMIT = 1024 * 1024;
    /**
     * 无响应超时时间（ms）
     */
    private static final long UNANSWERED_TIMEOUT = 20000L;
    /**
     * 数据发送时间
     */
    private long sendLargeTime = 0;
    /**
     * 是否正在发送数据
     */
    private volatile boolean isLargeFileSending = false;
    /**
     * 数据是否发送完毕
     */
    private volatile boolean isLargeFileSendComplete = false;

    /**
     * Serial numbers reserved for sent data and not yet acknowledged, oldest first. The worker
     * loop appends to it and processingLargeFileIndex removes from its head, so two code paths
     * write it. Its size also throttles sending.
     */
    private CopyOnWriteArrayList<Integer> sendLargeIndexCache;

    /**
     * INDEX队列插入切割限制
     */
    private static final long ALLOW_CMD_QUEUECUTTING_OF_RESPONSES_REMAINING = 24576;
    /**
     * Set by the worker loop once a queued command may go ahead of the rest of the transfer; other
     * code reads it through isAllowQueueCutting().
     */
    private boolean isAllowQueueCutting = false;
    /**
     * Set true by an acknowledgement in processingLargeFileIndex, and by the loop in a few cases.
     * Cleared by the loop when it must wait; while it is false after the first packet, the loop
     * sleeps and watches the 20 s timeout.
     */
    private volatile boolean isWaitPackFulfill = false;
    /**
     * Protocol string set by initDeviceProtocol. "Berry" turns on queue cutting and the
     * 990-multiple slice rounding; "Berry-Test" and "Berry-Ring" get the slice length plus 21.
     */
    private String deviceProtocol;
    /**
     * In mode 0, how many slices after the first packet still wait for an acknowledgement before
     * the rest stream freely; reset to 3 for each transfer.
     */
    private int modeOneFirstPackNum = 3;

    /**
     * 数据发送模式（0：默认模式 1：超高速模式 2：顺序模式）
     */
    private static int LARGE_SEND_MODE;

    private BerryLargeFileManager() {
    }

    /**
     * Creates the instance lazily, using double-checked locking on the class.
     */
    public static BerryLargeFileManager getInstance() {
        if (instance == null) {
            synchronized (BerryLargeFileManager.class) {
                if (instance == null) {
                    instance = new BerryLargeFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Maps a transfer type name to the code written into the header and into the CmdDataBean type:
     * "ota" 4, "watch" 5, "lto" 6, "albumBackground" 14. Any other name gives 0. A null type
     * throws, because a switch on a String calls hashCode.
     */
    public int getLargeFileIntTypeByStrType(String type) {
        int fileTypeInt = 0;
        switch (type) {
            case "ota":
                fileTypeInt = 4;
                break;
            case "watch":
                fileTypeInt = 5;
                break;
            case "lto":
                fileTypeInt = 6;
                break;
            case "albumBackground":
                fileTypeInt = 14;
                break;
        }
        return fileTypeInt;
    }

    public boolean isLargeFileSending() {
        return isLargeFileSending;
    }

    /**
     * Set by other code when a command wants to go ahead of the transfer. While it is true on the
     * "Berry" protocol, the worker loop sends no new slices.
     */
    public void setCmdRequestQueueUpLarge(boolean cmdRequestQueueUpLarge) {
        isCmdRequestQueueUpLarge = cmdRequestQueueUpLarge;
    }

    /**
     * Counts the serial blocks still needed for data not yet sent. Remaining bytes are (allPiece -
     * curPiece) * slice length + tailLength, divided by INDEX_SUBCONTRACTING_ACCUMULATION and
     * rounded up. Example: allPiece 3, curPiece 1, slice 4096 and tail 1829 give 2*4096+1829 =
     * 10021 bytes; 10021/4096 is 2 with remainder 1829, so the result is 3.
     */
    public int getAddLargefileIndex() {
        int addIndex;
        long remainingLength = (allPiece - curPiece) * LARGE_FILE_SLICE_LENGTH + tailLength;
        long remainder = remainingLength % (long) INDEX_SUBCONTRACTING_ACCUMULATION;
        addIndex = (int) (remainingLength / INDEX_SUBCONTRACTING_ACCUMULATION + (remainder > 0 ? 1 : 0));
        return addIndex;
    }

    /**
     * Builds sendLargeFileData as a 12-byte header followed by the data from index onward. The
     * header holds the data length, the type code and four zero bytes. It then sets curPiece to 1
     * and computes the piece count. The length field is data.length even when index skips bytes
     * already sent. On any exception, such as null data, the buffer stays null and both counters
     * are 0, which sendLargeFile treats as nothing to send.
     */
    public void initLargeFileData(String type, byte[] data, int slicedistance, int index, int headlength) {
        try {
            sendLargeFileData = null;

            byte[] headValues = BleUtils.byteMerger(BleUtils.int2Bytes(data.length, 4, false), BleUtils.int2Bytes(getLargeFileIntTypeByStrType(type), 4, false));
            headValues = BleUtils.byteMerger(headValues, new byte[]{0, 0, 0, 0});

            curPiece = 1;
            if (index == 0) {
                sendLargeFileData = BleUtils.byteMerger(headValues, data);
            } else {
                // Resume case: only the bytes from index onward follow the header, so offsets into
                // sendLargeFileData start again at 0.
                sendLargeFileData = BleUtils.byteMerger(headValues, Arrays.copyOfRange(data, index, data.length));
            }
            // The headlength extra bytes are counted as if they were part of the buffer, matching
            // the bytes the first packet gives up. Example: 10000 data bytes at index 0 make a
            // 10012-byte buffer. With slice 4096 and headlength 9 that counts as 10021, so
            // tailLength = 1829 and allPiece = 2 + 1 = 3.
            tailLength = (sendLargeFileData.length + headlength) % slicedistance;
            // Rounds up. An exact multiple, such as 8192 counted bytes with slice 4096, gives
            // tailLength 0 and allPiece 2, and the last piece is then a full slice.
            allPiece = (sendLargeFileData.length + headlength) / slicedistance + (tailLength > 0 ? 1 : 0);
            BleLogger.d(TAG, "initLargeFileData :curPiece = " + curPiece + ", allPiece = " + allPiece + ", tailLength = " + tailLength);
        } catch (Exception e) {
            BleLogger.e(TAG, "initLargeFileData Exception:" + e);
            e.printStackTrace();
            sendLargeFileData = null;
            curPiece = 0;
            allPiece = 0;
        }
    }

    /**
     * Resets the per-transfer flags and counters and empties the serial cache. Setting
     * isLargeFileSending false also ends the worker loop of a running transfer. Clearing
     * isQueryFirmwarePrepare means internalSetLargeSendIndex must be called again before the next
     * sendLargeFile. The buffer, the piece counters and LARGE_SEND_INDEX are left as they are.
     */
    public void initLargeFileParams() {
        isLargeFileSending = false;
        isQueryFirmwarePrepare = false;
        isLargeFileSendComplete = false;
        isAllowQueueCutting = false;
        isWaitPackFulfill = false;
        modeOneFirstPackNum = 3;
        sendLargeDataLengthCache = 0;
        sendLargeTime = 0;
        sendTimeConsuming = 0;
        // The list is created once and then only cleared, so the worker loop and the
        // acknowledgement path keep sharing the same object.
        if (sendLargeIndexCache == null) {
            sendLargeIndexCache = new CopyOnWriteArrayList<>();
        } else {
            sendLargeIndexCache.clear();
        }
    }

    public boolean isAllowQueueCutting() {
        return isAllowQueueCutting;
    }

    /**
     * 内部方法 设置大文件切片长度
     *
     * @param slicelength
     */
    public void internalSetLargeFileSliceLength(int slicelength) {
        // Requests outside 0 to 1048576 bytes are ignored, and so is any protocol other than the
        // three named here; the slice length then stays as it was.
        if (slicelength >= 0 && slicelength <= SLICE_LENGTH_LIMIT) {
            if (TextUtils.equals(this.deviceProtocol, "Berry")) {
                // Rounded down to a multiple of 990: a request of 4096 becomes 3960 (990*4), and
                // any request below 990, including 0, becomes 0.
                LARGE_FILE_SLICE_LENGTH = findPayloadCommonMultiple(PAYLOAD_BASE_MULTIPLE, slicelength);
            } else if (TextUtils.equals(this.deviceProtocol, "Berry-Test") || TextUtils.equals(this.deviceProtocol, "Berry-Ring")) {
                // These two protocols use the requested length plus 21.
                LARGE_FILE_SLICE_LENGTH = slicelength + 21;
            }
        }
    }

    /**
     * Returns the largest base*i that is not above max, trying i from 0 upward and stopping at the
     * first product that exceeds max. With max 0 the loop never runs and the result is 0.
     */
    private int findPayloadCommonMultiple(int base, int max) {
        int availableMaxPayload = 0;
        for (int i = 0; i < max; i++) {
            if (base * i > max) break;
            availableMaxPayload = base * i;
        }
        return availableMaxPayload;
    }

    /**
     * 内部方法 设置大数据传输模式（0：默认模式 1：超高速模式 2：顺序模式）
     *
     * @param mode
     */
    public void internalSetLargeSendMode(int mode) {
        // Mode 0 keeps the current slice length and uses 4096-byte serial blocks. Mode 1 sets both
        // the slice length and the block size to the ring service's MTU, so every slice earns
        // exactly one serial. Mode 2 uses 4096-byte blocks with 4117-byte slices. Any other value
        // is stored but changes neither size.
        LARGE_SEND_MODE = mode;
        if (mode == 0) {
            INDEX_SUBCONTRACTING_ACCUMULATION = 4096L;
        } else if (mode == 1) {
            LARGE_FILE_SLICE_LENGTH = BerryRingService.getInstance().getMTU();
            INDEX_SUBCONTRACTING_ACCUMULATION = BerryRingService.getInstance().getMTU();
        } else if (mode == 2) {
            INDEX_SUBCONTRACTING_ACCUMULATION = 4096L;
            LARGE_FILE_SLICE_LENGTH = 4117;
        }
    }

    /**
     * 内部方法 设置大文件续传的索引
     *
     * @param index
     */
    public void internalSetLargeSendIndex(int index) {
        // Negative indexes are ignored and leave the transfer unprepared. Any other value becomes
        // the offset into the source data where sendLargeFile starts. It also marks the device
        // ready, which sendLargeFile requires, and flags a resume when the value is nonzero.
        if (index >= 0) {
            LARGE_SEND_INDEX = index;
            isQueryFirmwarePrepare = true;
            isResume = index != 0;
        }
    }

    /**
     * This listener gets one text line with the elapsed time and speed when a transfer completes.
     */
    public void setSppDataListener(BerryBluetoothService.SppDataListener sppDataListener) {
        this.sppDataListener = sppDataListener;
    }

    /**
     * 处理index
     *
     * @param CmdAskBean
     */
    public void processingLargeFileIndex(CmdAskBean CmdAskBean) {
        // Handles the device's acknowledgement of a serial number. Every cached serial up to and
        // including the last position of that number counts as acknowledged. An acknowledgement
        // arriving while isWaitPackFulfill is false sets that flag, letting the loop send again;
        // in modes 1 and 2 it also drops those entries, while mode 0 keeps them. A later
        // acknowledgement drops them and checks whether the transfer is finished.
        if (sendLargeIndexCache != null) {
            if (this.sendLargeIndexCache.contains(CmdAskBean.getSerialNo())) {
                int idx = sendLargeIndexCache.lastIndexOf(CmdAskBean.getSerialNo());
                if (idx != -1) {
                    if (!isWaitPackFulfill) {
                        isWaitPackFulfill = true;
                        // Modes 1 and 2 wait for an acknowledgement after every slice, so the
                        // acknowledged prefix, idx + 1 entries from the head, is dropped at once.
                        if (LARGE_SEND_MODE == 1 || LARGE_SEND_MODE == 2) {
                            //删除见证信息
                            for (int i = 0; i <= idx; i++) {
                                if (!sendLargeIndexCache.isEmpty()) {
                                    this.sendLargeIndexCache.remove(0);
                                }
                            }
                        }
                    } else {
                        // Drops the acknowledged prefix, idx + 1 entries from the head, covering
                        // everything sent up to the acknowledged serial.
                        isWaitPackFulfill = true;
                        //删除见证信息
                        for (int i = 0; i <= idx; i++) {
                            if (!sendLargeIndexCache.isEmpty()) {
                                this.sendLargeIndexCache.remove(0);
                            }
                        }

                        // The transfer counts as done only when every reserved serial has been
                        // acknowledged and the last piece has been sent. isLargeFileSendComplete
                        // marks that the tail has been written.
                        if (this.sendLargeIndexCache.isEmpty() && this.curPiece == this.allPiece && this.isLargeFileSendComplete) {
                            // The final onProgress(allPiece, allPiece) runs on this thread and
                            // onSuccess is posted to the main thread; the album flow counts that
                            // final progress call as the last piece.
                            if (CallBackUtils.uploadBigDataListener != null) {
                                CallBackUtils.uploadBigDataListener.onProgress(curPiece, allPiece);
                                switchMainHandler.post(() -> CallBackUtils.uploadBigDataListener.onSuccess());
                            }
                            // sendTimeConsuming held the start time, so this turns it into elapsed
                            // milliseconds. Example: a 102400-byte buffer sent in 2000 ms gives
                            // 100 KB / 2 s = 50.00 KB/S.
                            sendTimeConsuming = System.currentTimeMillis() - sendTimeConsuming;
                            BigDecimal bigDecimal = new BigDecimal(Double.toString((double) sendLargeFileData.length / 1024 / ((double) sendTimeConsuming / 1000)));
                            BleLogger.d(TAG, "sendLargeFile onSuccess! sendTimeConsuming = " + sendTimeConsuming + " ms , speed = " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " KB/S");
                            if (this.sppDataListener != null) {
                                this.sppDataListener.onString("sendLargeFile onSuccess! sendTimeConsuming = " + sendTimeConsuming + " ms , speed = " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " KB/S");
                            }
                            // The reset comes last. It sets isLargeFileSending false, which lets
                            // the worker loop exit; after the tail that loop is only polling.
                            initLargeFileParams();
                        }
                    }
                }
            } else {
                // Unreserved serial: after a short sleep on the caller's thread, step down by one,
                // wrapping from 0 to 255, and try again, so the acknowledgement lands on the
                // nearest earlier reserved serial. Example: with cache [7, 8, 11], acknowledgement
                // 10 tries 9, then 8, and that match can drop 7 and 8. With an empty cache the
                // acknowledgement is ignored.
                if (!this.sendLargeIndexCache.isEmpty()) {
                    try {
                        Thread.sleep(BleCommonAttributes.CMD_THREAD_SLEEP_TIME);
                        CmdAskBean.setSerialNo(CmdAskBean.getSerialNo() - 1);
                        if (CmdAskBean.getSerialNo() < 0) {
                            CmdAskBean.setSerialNo(255);
                        }
                        processingLargeFileIndex(CmdAskBean);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Start time of the running transfer in milliseconds; it becomes the elapsed time when the
     * transfer completes.
     */
    private long sendTimeConsuming = 0;

    private BerryBluetoothService.SppDataListener sppDataListener;

    /**
     * Type name of the latest sendLargeFile that got past its checks; initLargeFileParams does not
     * clear it.
     */
    private String largeFileSendingType;
    /**
     * 大数据发送
     *
     * @param type 数据类型
     * @param data 数据byte
     */
    public void sendLargeFile(BerryBluetoothService bluetoothService, BerryRingService ringService, String type, byte[] data) {
        // Rejects a second transfer while one is running, and any transfer before
        // internalSetLargeSendIndex has marked the device ready; each rejection posts onTimeout to
        // the main thread and returns. Otherwise it builds the buffer from LARGE_SEND_INDEX using
        // the current slice length, resets state, and sends on a ThreadPoolService thread,
        // returning at once. Success arrives later through processingLargeFileIndex, and failures
        // arrive as onTimeout.
        if (isLargeFileSending) {
            BleLogger.e(TAG, "sendLargeFile cancel! isLargeFileSending ...");
            if (CallBackUtils.uploadBigDataListener != null) {
                switchMainHandler.post(() -> CallBackUtils.uploadBigDataListener.onTimeout("sendLargeFile cancel! isLargeFileSending ..."));
            }
            return;
        }
        if (!isQueryFirmwarePrepare) {
            BleLogger.e(TAG, "sendLargeFile cancel! isQueryFirmwarePrepare false , Please call 'ControlBleTools.getInstance().getDeviceLargeFileState(boolean isForce, byte[] fileBytes, String fileType, String deviceType, String firmwareVersion, DeviceLargeFileStatusListener listener)'");
            if (CallBackUtils.uploadBigDataListener != null) {
                switchMainHandler.post(() -> CallBackUtils.uploadBigDataListener.onTimeout("sendLargeFile cancel! isQueryFirmwarePrepare false , Please call 'ControlBleTools.getInstance().getDeviceLargeFileState(boolean isForce, byte[] fileBytes, String fileType, String deviceType, String firmwareVersion, DeviceLargeFileStatusListener listener)'"));
            }
            return;
        }
        // The buffer is built before the reset, which leaves the buffer and piece counters alone;
        // the reset clears isQueryFirmwarePrepare, so the readiness check must come first.
        initLargeFileData(type, data, LARGE_FILE_SLICE_LENGTH, LARGE_SEND_INDEX, LARGE_BASE_HEAD_LENGTH);
        if (sendLargeFileData == null || sendLargeFileData.length == 0) {
            BleLogger.e(TAG, "sendLargeFile cancel! SendLargeFileData == null");
            if (CallBackUtils.uploadBigDataListener != null) {
                switchMainHandler.post(() -> CallBackUtils.uploadBigDataListener.onTimeout("sendLargeFile cancel! SendLargeFileData == null"));
            }
            return;
        }
        initLargeFileParams();
        // Set after the reset, because initLargeFileParams clears it.
        isLargeFileSending = true;
        this.largeFileSendingType = type;
        sendTimeConsuming = System.currentTimeMillis();
        ThreadPoolService.getInstance().post(() -> {
            try {
                if (CallBackUtils.uploadBigDataListener != null) {
                    // Reports the start as 0 of allPiece before anything is written.
                    switchMainHandler.post(() -> CallBackUtils.uploadBigDataListener.onProgress(0, BerryLargeFileManager.this.allPiece));
                }
                BleLogger.d(TAG, "sendLargeFile  : slice length = " + LARGE_FILE_SLICE_LENGTH + ", start index = " + LARGE_SEND_INDEX);
                // Upper bound on unacknowledged serial entries: 1048576 divided by the slice
                // length, for example 256 for 4096-byte slices. New data goes out only while the
                // cache holds no more than this.
                long allowCacheDataLength = UNANSWERED_DATA_TRANSMISSION_LIMIT / LARGE_FILE_SLICE_LENGTH;
                // Cache size at or below which a queued command may cut in: 24576 divided by the
                // slice length and rounded, for example 6 for 4096-byte slices and 25 for 990-byte
                // slices.
                int registerCutlineLength = Math.round((float) ALLOW_CMD_QUEUECUTTING_OF_RESPONSES_REMAINING / LARGE_FILE_SLICE_LENGTH);
                // True until the first packet, the one that carries the header, has been sent.
                boolean isFirst = true;
                // Runs until a reset clears isLargeFileSending, which happens on completion,
                // timeout, a bad index or an exception. curPiece never passes allPiece, so after
                // the tail the loop only polls.
                while (isLargeFileSending && curPiece <= allPiece) {
                    // Queue cutting, on the "Berry" protocol only: no slices go out while a
                    // command is queued. Once the cache has drained to the cutline, the loop waits
                    // BERRY_QUEUEUP_WAIT_TIME and grants the cut. It then sends nothing more until
                    // setCmdRequestQueueUpLarge(false) is called.
                    if (isCmdRequestQueueUpLarge && TextUtils.equals(deviceProtocol, "Berry")) {
                        if (!isAllowQueueCutting) {
                            if (sendLargeIndexCache.size() <= registerCutlineLength) {
                                Thread.sleep(BleCommonAttributes.BERRY_QUEUEUP_WAIT_TIME);
                                isAllowQueueCutting = true;
                            } else {
                                Thread.sleep(BleCommonAttributes.CMD_THREAD_SLEEP_TIME);
                            }
                        }
                    } else {
                        // Any earlier grant ends once the queued request is cleared.
                        isAllowQueueCutting = false;
                        // New data goes out only before the tail is marked sent and while the
                        // cache is within its limit. Otherwise the final else branch sleeps and
                        // checks the 20 s timeout.
                        if (!isLargeFileSendComplete && sendLargeIndexCache.size() <= allowCacheDataLength) {
                            // First packet of a transfer with more than one piece. It takes the
                            // slice length minus 9 bytes from the start of the buffer, which holds
                            // the 12-byte header, and wraps them in a CmdDataBean. With slice 4096
                            // that is the first 4087 buffer bytes.
                            if (isFirst && curPiece != allPiece) {
                                sendLargeTime = System.currentTimeMillis();

                                int overheadLength = LARGE_FILE_SLICE_LENGTH - LARGE_BASE_HEAD_LENGTH;
                                int index = 0;
                                int startIndex = 0;
                                int endIndex = startIndex + overheadLength;
                                if (endIndex > sendLargeFileData.length) {
                                    endIndex = sendLargeFileData.length;
                                }
                                //超出索引区域退出
                                if (!verifyLargeFileIndex(startIndex, endIndex)) return;
                                CmdDataBean cmdDataBean = new CmdDataBean();
                                cmdDataBean.setHead(0x5A486666);
                                cmdDataBean.setEvent(0x02);
                                cmdDataBean.setType(getLargeFileIntTypeByStrType(type));
                                cmdDataBean.setData(Arrays.copyOfRange(sendLargeFileData, index, endIndex));
                                // From here on, LARGE_SEND_INDEX is an offset into
                                // sendLargeFileData rather than into the source data, and each
                                // later slice starts at it.
                                LARGE_SEND_INDEX = endIndex;
                                // Every packet written is also appended to agps.bin; for this
                                // wrapped packet, only the command bytes from offset 21 onward are
                                // appended.
                                writeBytesToBin("agps", Arrays.copyOfRange(cmdDataBean.getCmdBytes(), 21, cmdDataBean.getCmdBytes().length));
                                BleLogger.d(TAG, "sendLargeFile  startIndex = " + startIndex + ", endIndex = " + endIndex);
                                // The whole command length, wrapper included, counts toward serial
                                // blocks.
                                sendLargeDataLengthCache = cmdDataBean.getCmdBytes().length;

                                // Reserves one serial for each full block of command bytes, and
                                // the first reserved serial becomes the packet's serial. A command
                                // shorter than one block reserves none and sets no serial here.
                                // When both services are given, only the Bluetooth service
                                // reserves serials.
                                if (bluetoothService != null) {
                                    for (int i = 0; i < this.sendLargeDataLengthCache / INDEX_SUBCONTRACTING_ACCUMULATION; i++) {
                                        bluetoothService.internalMethodLargeFileSetCmdIndex(bluetoothService.internalMethodLargeFileGetCmdIndex() + 1);
                                        sendLargeIndexCache.add(bluetoothService.internalMethodLargeFileGetCmdIndex());
                                        if (i == 0) {
                                            cmdDataBean.setSerialNo(bluetoothService.internalMethodLargeFileGetCmdIndex());
                                        }
                                    }
                                } else if (ringService != null ) {
                                    for (int i = 0; i < this.sendLargeDataLengthCache / INDEX_SUBCONTRACTING_ACCUMULATION; i++) {
                                        ringService.internalMethodLargeFileSetCmdIndex(ringService.internalMethodLargeFileGetCmdIndex() + 1);
                                        sendLargeIndexCache.add(ringService.internalMethodLargeFileGetCmdIndex());
                                        if (i == 0) {
                                            cmdDataBean.setSerialNo(ringService.internalMethodLargeFileGetCmdIndex());
                                        }
                                    }
                                }

                                // Keeps the remainder: a 4100-byte command with 4096-byte blocks
                                // reserves one serial and carries 4 bytes into the next slice.
                                sendLargeDataLengthCache = sendLargeDataLengthCache % INDEX_SUBCONTRACTING_ACCUMULATION;

                                // Data goes to every service that is not null, even though serials
                                // come from only one of them.
                                if (bluetoothService != null) {
                                    bluetoothService.writeData(cmdDataBean.getCmdBytes());
                                }

                                if (ringService != null) {
                                    ringService.writeData(false,cmdDataBean.getCmdBytes());
                                }

                                // Progress is reported on the worker thread, then curPiece moves
                                // on to the next piece.
                                if (curPiece != allPiece) {
                                    BleLogger.d(TAG, "sendLargeFile onProgress : CurPiece = " + curPiece + ", AllPiece = " + allPiece);
                                    if (CallBackUtils.uploadBigDataListener != null) {
                                        CallBackUtils.uploadBigDataListener.onProgress(curPiece, allPiece);
                                    }
                                    curPiece++;
                                }
                                // Mode 1 sends its second slice without waiting for the first
                                // acknowledgement.
                                if (LARGE_SEND_MODE == 1) {
                                    isWaitPackFulfill = true;
                                }
                                isFirst = false;
                            } else if (!isFirst && !isWaitPackFulfill) {
                                Thread.sleep(BleCommonAttributes.CMD_THREAD_SLEEP_TIME);
                                if (Math.abs(System.currentTimeMillis() - sendLargeTime) >= UNANSWERED_TIMEOUT) {
                                    BleLogger.e(TAG, "sendLargeFile Failed! isFirstPackFulfill : " + isWaitPackFulfill + " , sendLargeTime > 20000ms");
                                    if (CallBackUtils.uploadBigDataListener != null) {
                                        switchMainHandler.post(() -> CallBackUtils.uploadBigDataListener.onTimeout("sendLargeFile Failed! sendLargeTime > 20000ms"));
                                    }
                                    initLargeFileParams();
                                }
                            } else if (curPiece != allPiece) {
                                int startIndex = LARGE_SEND_INDEX;
                                int endIndex = startIndex + LARGE_FILE_SLICE_LENGTH;
                                //超出索引区域退出
                                if (!verifyLargeFileIndex(startIndex, endIndex)) return;
                                byte[] content = Arrays.copyOfRange(sendLargeFileData, startIndex, endIndex);
                                LARGE_SEND_INDEX = endIndex;
                                // Adds to the carried remainder: with 4096-byte blocks, a carry of
                                // 4 plus a 4096-byte slice reserves one serial and carries 4
                                // again.
                                sendLargeDataLengthCache += content.length;

                                if (bluetoothService != null) {
                                    for (int index = 0; index < this.sendLargeDataLengthCache / INDEX_SUBCONTRACTING_ACCUMULATION; index++) {
                                        bluetoothService.internalMethodLargeFileSetCmdIndex(bluetoothService.internalMethodLargeFileGetCmdIndex() + 1);
                                        sendLargeIndexCache.add(bluetoothService.internalMethodLargeFileGetCmdIndex());
                                    }
                                } else if (ringService != null ) {
                                    for (int index = 0; index < this.sendLargeDataLengthCache / INDEX_SUBCONTRACTING_ACCUMULATION; index++) {
                                        ringService.internalMethodLargeFileSetCmdIndex(ringService.internalMethodLargeFileGetCmdIndex() + 1);
                                        sendLargeIndexCache.add(ringService.internalMethodLargeFileGetCmdIndex());
                                    }
                                }

                                sendLargeDataLengthCache = sendLargeDataLengthCache % INDEX_SUBCONTRACTING_ACCUMULATION;

                                if (bluetoothService != null) {
                                    bluetoothService.writeData(content);
                                }

                                if (ringService != null) {
                                    ringService.writeData(false,content);
                                }


                                writeBytesToBin("agps", content);
                                sendLargeTime = System.currentTimeMillis();
                                if (curPiece != allPiece) {
                                    BleLogger.d(TAG, "sendLargeFile onProgress : CurPiece = " + curPiece + ", AllPiece = " + allPiece);
                                    if (CallBackUtils.uploadBigDataListener != null) {
                                        CallBackUtils.uploadBigDataListener.onProgress(curPiece, allPiece);
                                    }
                                    curPiece++;
                                }

                                // In mode 0, the first three middle slices each wait for an
                                // acknowledgement; after that, slices stream and only the cache
                                // size limits them. Modes 1 and 2 wait after every slice.
                                if (LARGE_SEND_MODE == 0) {
                                    if (modeOneFirstPackNum > 0) {
                                        modeOneFirstPackNum--;
                                        isWaitPackFulfill = false;
                                    }
                                } else if (LARGE_SEND_MODE == 1 || LARGE_SEND_MODE == 2) {
                                    isWaitPackFulfill = false;
                                }
                            } else {//发送尾巴数据
                                // Last piece, reached when curPiece equals allPiece; it is also
                                // the only piece of a one-piece transfer, where isFirst is still
                                // true. With tailLength 0 it is a full slice, clamped to the end
                                // of the buffer.
                                if (tailLength == 0) {
                                    int startIndex = isFirst ? 0 : LARGE_SEND_INDEX;
                                    int endIndex = startIndex + LARGE_FILE_SLICE_LENGTH;
                                    if (endIndex > sendLargeFileData.length) {
                                        endIndex = sendLargeFileData.length;
                                    }
                                    //超出索引区域退出
                                    if (!verifyLargeFileIndex(startIndex, endIndex)) return;
                                    byte[] content = Arrays.copyOfRange(sendLargeFileData, startIndex, endIndex);
                                    // Reserves one serial for each full block plus one more for
                                    // any remainder, so the last bytes are always tracked and the
                                    // cache can empty only after the device acknowledges the tail.
                                    // Example: a 1829-byte tail with no carry and 4096-byte blocks
                                    // reserves one serial.
                                    sendLargeDataLengthCache += content.length;
                                    if (bluetoothService != null) {
                                        for (int i = 0; i < this.sendLargeDataLengthCache / INDEX_SUBCONTRACTING_ACCUMULATION; i++) {
                                            bluetoothService.internalMethodLargeFileSetCmdIndex(bluetoothService.internalMethodLargeFileGetCmdIndex() + 1);
                                            sendLargeIndexCache.add(bluetoothService.internalMethodLargeFileGetCmdIndex());
                                        }
                                        if (this.sendLargeDataLengthCache % INDEX_SUBCONTRACTING_ACCUMULATION > 0) {
                                            bluetoothService.internalMethodLargeFileSetCmdIndex(bluetoothService.internalMethodLargeFileGetCmdIndex() + 1);
                                            sendLargeIndexCache.add(bluetoothService.internalMethodLargeFileGetCmdIndex());
                                        }
                                    } else if (ringService != null ) {
                                        for (int i = 0; i < this.sendLargeDataLengthCache / INDEX_SUBCONTRACTING_ACCUMULATION; i++) {
                                            ringService.internalMethodLargeFileSetCmdIndex(ringService.internalMethodLargeFileGetCmdIndex() + 1);
                                            sendLargeIndexCache.add(ringService.internalMethodLargeFileGetCmdIndex());
                                        }
                                        if (this.sendLargeDataLengthCache % INDEX_SUBCONTRACTING_ACCUMULATION > 0) {
                                            ringService.internalMethodLargeFileSetCmdIndex(ringService.internalMethodLargeFileGetCmdIndex() + 1);
                                            sendLargeIndexCache.add(ringService.internalMethodLargeFileGetCmdIndex());
                                        }
                                    }

                                    // A one-piece transfer still needs the header wrapper, so its
                                    // tail becomes a full command.
                                    if (isFirst) {
                                        CmdDataBean cmdDataBean = new CmdDataBean();
                                        cmdDataBean.setHead(0x5A486666);
                                        cmdDataBean.setEvent(0x02);
                                        cmdDataBean.setType(getLargeFileIntTypeByStrType(type));
                                        cmdDataBean.setData(content);
                                        content = cmdDataBean.getCmdBytes();
                                    }
                                    // Set before the tail is written, so its acknowledgement finds it.
                                    isLargeFileSendComplete = true;
                                    sendLargeTime = System.currentTimeMillis();

                                    if (bluetoothService != null) {
                                        bluetoothService.writeData(content);
                                    }

                                    if (ringService != null) {
                                        ringService.writeData(false,content);
                                    }

                                    writeBytesToBin("agps", content);
                                    BleLogger.d(TAG, "sendLargeFile  startIndex = " + startIndex + ", endIndex = " + endIndex);
                                } else {
                                    // Partial tail of tailLength bytes. Example: with a 10012-byte
                                    // buffer and slice 4096, the first packet sent 4087 bytes and
                                    // the middle slice ended at 8183. The tail then covers 8183 to
                                    // 10012, which is 1829 bytes.
                                    int startIndex = isFirst ? 0 : LARGE_SEND_INDEX;
                                    int endIndex = startIndex + tailLength;
                                    // Needed for a one-piece transfer, where tailLength includes
                                    // the 9 counted header bytes and would otherwise reach 9 bytes
                                    // past the end of the buffer.
                                    if (endIndex > sendLargeFileData.length) {
                                        endIndex = sendLargeFileData.length;
                                    }
                                    //超出索引区域退出
                                    if (!verifyLargeFileIndex(startIndex, endIndex)) return;
                                    byte[] content = Arrays.copyOfRange(sendLargeFileData, startIndex, endIndex);
                                    sendLargeDataLengthCache += content.length;
                                    if (bluetoothService != null) {
                                        for (int i = 0; i < this.sendLargeDataLengthCache / INDEX_SUBCONTRACTING_ACCUMULATION; i++) {
                                            bluetoothService.internalMethodLargeFileSetCmdIndex(bluetoothService.internalMethodLargeFileGetCmdIndex() + 1);
                                            sendLargeIndexCache.add(bluetoothService.internalMethodLargeFileGetCmdIndex());
                                        }
                                        if (this.sendLargeDataLengthCache % INDEX_SUBCONTRACTING_ACCUMULATION > 0) {
                                            bluetoothService.internalMethodLargeFileSetCmdIndex(bluetoothService.internalMethodLargeFileGetCmdIndex() + 1);
                                            sendLargeIndexCache.add(bluetoothService.internalMethodLargeFileGetCmdIndex());
                                        }
                                    } else if (ringService != null) {
                                        for (int i = 0; i < this.sendLargeDataLengthCache / INDEX_SUBCONTRACTING_ACCUMULATION; i++) {
                                            ringService.internalMethodLargeFileSetCmdIndex(ringService.internalMethodLargeFileGetCmdIndex() + 1);
                                            sendLargeIndexCache.add(ringService.internalMethodLargeFileGetCmdIndex());
                                        }
                                        if (this.sendLargeDataLengthCache % INDEX_SUBCONTRACTING_ACCUMULATION > 0) {
                                            ringService.internalMethodLargeFileSetCmdIndex(ringService.internalMethodLargeFileGetCmdIndex() + 1);
                                            sendLargeIndexCache.add(ringService.internalMethodLargeFileGetCmdIndex());
                                        }
                                    }


                                    if (isFirst) {
                                        CmdDataBean cmdDataBean = new CmdDataBean();
                                        cmdDataBean.setHead(0x5A486666);
                                        cmdDataBean.setEvent(0x02);
                                        cmdDataBean.setType(getLargeFileIntTypeByStrType(type));
                                        cmdDataBean.setData(content);
                                        content = cmdDataBean.getCmdBytes();
                                        // Lets the first acknowledgement of this lone packet reach
                                        // the completion check in processingLargeFileIndex,
                                        // instead of only setting the flag.
                                        isWaitPackFulfill = true;
                                    }
                                    // Set before the tail is written, so its acknowledgement finds it.
                                    isLargeFileSendComplete = true;
                                    sendLargeTime = System.currentTimeMillis();

                                    if (bluetoothService != null) {
                                        bluetoothService.writeData(content);
                                    }

                                    if (ringService != null) {
                                        ringService.writeData(false,content);
                                    }

                                    writeBytesToBin("agps", content);
                                    BleLogger.d(TAG, "sendLargeFile  startIndex = " + startIndex + ", endIndex = " + endIndex);
                                }
                                // The loop now stays in its polling branch until completion resets
                                // the state or the timeout fires.
                                isLargeFileSendComplete = true;

                                // Restores the command index saved while queueing, if one was
                                // stored, and clears the saved value back to -1.
                                if (bluetoothService != null) {
                                    if (bluetoothService.internalMethodLargeFileGetQueueUpLargeIndex() != -1) {
                                        bluetoothService.internalMethodLargeFileSetCmdIndex(bluetoothService.internalMethodLargeFileGetQueueUpLargeIndex());
                                        bluetoothService.internalMethodLargeFileSetQueueUpLargeIndex(-1);
                                    }
                                } else if (ringService != null && ringService.internalMethodLargeFileGetQueueUpLargeIndex() != -1) {
                                    ringService.internalMethodLargeFileSetCmdIndex(ringService.internalMethodLargeFileGetQueueUpLargeIndex());
                                    ringService.internalMethodLargeFileSetQueueUpLargeIndex(-1);
                                }
                            }
                        } else {
                            // The cache is full or the tail has already been sent: sleep, and fail
                            // the transfer once 20000 ms have passed since the last write.
                            Thread.sleep(BleCommonAttributes.CMD_THREAD_SLEEP_TIME);
                            if (isLargeFileSending && Math.abs(System.currentTimeMillis() - sendLargeTime) >= UNANSWERED_TIMEOUT) {
                                BleLogger.e(TAG, "sendLargeFile Failed! sendLargeTime > 20000ms");
                                if (CallBackUtils.uploadBigDataListener != null) {
                                    switchMainHandler.post(() -> CallBackUtils.uploadBigDataListener.onTimeout("sendLargeFile Failed! sendLargeTime > 20000ms"));
                                }
                                initLargeFileParams();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, including an interrupted sleep, posts onTimeout to the main
                // thread and resets.
                e.printStackTrace();
                BleLogger.e(TAG, "sendLargeFile Failed ! Exception:" + e);
                if (CallBackUtils.uploadBigDataListener != null) {
                    switchMainHandler.post(() -> CallBackUtils.uploadBigDataListener.onTimeout("sendLargeFile Failed ! Exception:" + e));
                }
                initLargeFileParams();
            }
        });
    }

    /**
     * Appends content to fileName.bin in the app's external files directory named "agps".
     */
    private static void writeBytesToBin(String fileName, byte[] content) {
        writeBytesToBin(ControlBleTools.getInstance().mContext.getExternalFilesDir("agps").getAbsolutePath(), fileName, content);
    }

    /**
     * Appends at the end of the file, creating the file if it is absent. Null content writes
     * nothing, and an IOException is printed and swallowed. Nothing here truncates the file, so it
     * grows with every packet of every transfer.
     */
    private static void writeBytesToBin(String filePath, String fileName, byte[] content) {
        if (content == null) return;
        try {
            File fo = new File(filePath);
            if (fo.isDirectory()) {
                if (!fo.exists()) {
                    fo.mkdir();
                }
            }
            File file = new File(filePath + File.separator + fileName + ".bin");
            if (!file.exists()) {
                file.createNewFile();
            }
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            try {
                raf.seek(file.length());
                raf.write(content);
            } finally {
                raf.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证索引区域
     *
     * @return
     */
    private boolean verifyLargeFileIndex(int satrtIndex, int endIndex) {
        // Valid when start lies inside the buffer and end does not pass its length. On failure it
        // posts onTimeout to the main thread and resets, and the caller then returns from the
        // worker, which ends the transfer.
        boolean verify = false;
        if ((satrtIndex < 0 || endIndex < 0) || (satrtIndex >= sendLargeFileData.length || endIndex > sendLargeFileData.length)) {
            BleLogger.e(TAG, "sendLargeFile cancel! Data subscript exception: startIndex = " + satrtIndex + ",endIndex = " + endIndex + ", data = " + sendLargeFileData.length);
            if (CallBackUtils.uploadBigDataListener != null) {
                switchMainHandler.post(() -> CallBackUtils.uploadBigDataListener.onTimeout("sendLargeFile cancel! Data subscript exception: startIndex = " + satrtIndex + ",endIndex = " + endIndex));
            }
            initLargeFileParams();
            return verify;
        }
        verify = true;
        return verify;
    }

    /**
     * Album-upload progress across the bin and background transfers, counted in pieces.
     */
    private int curAlbumDIalPiece = 0;
    private int allAlbumDialPiece = 0;
    /**
     * Posts listener calls to the Android main thread.
     */
    private Handler switchMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The install callback this class installs, kept so that its own callback is never taken for
     * the caller's.
     */
    private WatchFaceInstallCallBack internalInstallCallBack;
    /**
     * Whether the album upload includes a background image.
     */
    private boolean isAlbumDialBg = false;
    /**
     * Whether the album upload must send the watch-face bin; it is false when the id is already in
     * lastWatchFaceList.
     */
    private boolean isAlbumDialBin = false;
    private ArrayList<WatchFaceListBean> lastWatchFaceList = new ArrayList<>();
    /**
     * The caller's install callback, put back into CallBackUtils when the album upload ends.
     */
    private WatchFaceInstallCallBack externalInstallCallBack;
    /**
     * Success result held until the last step of the album upload delivers it.
     */
    private WatchFaceInstallResultBean cacheInstallResult;

    /**
     * 更新手环表盘列表数据，可以不用调用，记录手环中表盘列表信息，可以增加开发者本地传输效率
     *
     * @param watchFaceIds 手环表盘列表信息
     */
    public void updateLastWatchFaceList(List<WatchFaceListBean> watchFaceIds) {
        // Replaces the known list; a null argument throws from addAll.
        lastWatchFaceList.clear();
        lastWatchFaceList.addAll(watchFaceIds);
    }

    /**
     * 开始传输推送资源
     *
     * @param fileByte        安装文件
     * @param dialBackground  表盘背景
     */
    public void startUploadAlbumDial(BerryBluetoothService bluetoothService, BerryRingService ringService, byte[] fileByte, Bitmap dialBackground, BerryAlbumWatchFaceEditRequestBean berryAlbumWatchFaceEditRequestBean) {
        // Uploads an album watch face in steps: the watch-face bin if the device lacks it, then an
        // edit request, then the background image if one is given. Sending the bin needs
        // internalSetLargeSendIndex called beforehand, while the background send marks readiness
        // itself. The result reaches berryDialUploadListener and the caller's install callback.
        allAlbumDialPiece = 0;
        curAlbumDIalPiece = 0;
        initUploadCallBack();

        byte[] bgBytes = null;
        // A null bitmap, or one with zero width or height, counts as no background. For a real
        // one, the request gets the MD5 of the raw bitmap bytes and the size of the converted
        // bytes that will be sent.
        isAlbumDialBg = dialBackground != null && dialBackground.getWidth() != 0 && dialBackground.getHeight() != 0;
        if (isAlbumDialBg) {
            berryAlbumWatchFaceEditRequestBean.setBackgroundImageMD5(MD5Utils.getMD5String(ImageUtils.getBitmapBytes(dialBackground)));
            bgBytes = HandleAlbumByBerryUtils.sifliEzipUtilPixelToEzipMi(dialBackground);
            berryAlbumWatchFaceEditRequestBean.setBackgroundImageSize(bgBytes.length);
        }

        isAlbumDialBin = true;

        // A bin already installed under the same id is not sent again.
        if (this.lastWatchFaceList != null && !this.lastWatchFaceList.isEmpty()) {
            for (WatchFaceListBean watchFaceIdsBean : this.lastWatchFaceList) {
                if (TextUtils.equals(watchFaceIdsBean.getId(), berryAlbumWatchFaceEditRequestBean.getId())) {
                    isAlbumDialBin = false;
                    break;
                }
            }
        }
        if (isAlbumDialBin) {
            if (fileByte == null || fileByte.length == 0) {
                if (CallBackUtils.berryDialUploadListener != null) {
                    CallBackUtils.berryDialUploadListener.onTimeout("startUploadBerryAlbumDialBigData Failed! The id of requestBean is the new dial, but fileByte is null");
                }
                return;
            }
            // initLargeFileData runs here only to count pieces for the combined progress total;
            // sendLargeFile builds the buffer again. Example: a 5-piece bin and a 3-piece
            // background give a total of 8.
            initLargeFileData("watch", fileByte, LARGE_FILE_SLICE_LENGTH, 0, LARGE_BASE_HEAD_LENGTH);
            allAlbumDialPiece += allPiece;
        }

        if (isAlbumDialBg) {
            initLargeFileData("albumBackground", bgBytes, LARGE_FILE_SLICE_LENGTH, 0, LARGE_BASE_HEAD_LENGTH);
            allAlbumDialPiece += allPiece;
            initBerryAlbumBgResultCallBack();
        }

        // Keeps the caller's callback, but never this class's own from an earlier upload, so the
        // right one can be put back later.
        if (CallBackUtils.watchFaceInstallCallBack != internalInstallCallBack) {
            externalInstallCallBack = CallBackUtils.watchFaceInstallCallBack;
        }
        initAlbumDialInstallCallBack(bluetoothService, ringService, bgBytes, berryAlbumWatchFaceEditRequestBean);
        // With a bin, the edit request follows the install result inside the internal install
        // callback. Without a bin, the edit request goes out now.
        if (isAlbumDialBin) {
            sendLargeFile(bluetoothService, ringService, "watch", fileByte);
        } else {
            if (isAlbumDialBg) {
                initEditResponseCallBack(bluetoothService, ringService, bgBytes);
                ControlBleTools.getInstance().getAlbumWatchFaceEditResponseByBerry(berryAlbumWatchFaceEditRequestBean, new ParsingStateManager.SendCmdStateListener() {
                    @Override
                    public void onState(SendCmdState state) {
                        if (state != SendCmdState.SUCCEED) {
                            if (CallBackUtils.berryDialUploadListener != null) {
                                CallBackUtils.berryDialUploadListener.onTimeout("EditRequest Failed! SendCmdState:" + state);
                            }
                        }
                    }
                });
            } else {
                // No bin and no background: only the edit request is sent, shown as 0 of 1 until
                // its response arrives.
                initEditResponseCallBack(bluetoothService, ringService, bgBytes);
                if (CallBackUtils.berryDialUploadListener != null) {
                    CallBackUtils.berryDialUploadListener.onProgress(0, 1);
                }
                ControlBleTools.getInstance().getAlbumWatchFaceEditResponseByBerry(berryAlbumWatchFaceEditRequestBean, new ParsingStateManager.SendCmdStateListener() {
                    @Override
                    public void onState(SendCmdState state) {
                        if (state != SendCmdState.SUCCEED) {
                            if (CallBackUtils.berryDialUploadListener != null) {
                                CallBackUtils.berryDialUploadListener.onTimeout("EditRequest Failed! SendCmdState:" + state);
                            }
                        }
                    }
                });
            }
        }
    }

    public String getLargeFileSendingType() {
        return largeFileSendingType;
    }

    /**
     * 初始化通讯协议
     *
     * @param deviceProtocol
     */
    public void initDeviceProtocol(String deviceProtocol) {
        this.deviceProtocol = deviceProtocol;
    }




    /**
     * Replaces the global upload listener, so transfer events from sendLargeFile become album-wide
     * progress and results.
     */
    private void initUploadCallBack() {
        CallBackUtils.uploadBigDataListener = new UploadBigDataListener() {
            @Override
            public void onProgress(int curPiece, int allPiece) {
                // When a single file makes up the upload, allPiece equals the total and progress
                // passes straight through. Otherwise, with a background, every nonzero call adds
                // one, since each transfer calls once per piece, the final one included. So a
                // 5-piece bin counts 1 to 5 and a 3-piece background counts 6 to 8.
                if (allPiece == allAlbumDialPiece) {
                    curAlbumDIalPiece = curPiece;
                    if (CallBackUtils.berryDialUploadListener != null) {
                        CallBackUtils.berryDialUploadListener.onProgress(curPiece, allPiece);
                    }
                } else {
                    if (isAlbumDialBg) {
                        if (curPiece != 0) curAlbumDIalPiece += 1;
                    } else {
                        curAlbumDIalPiece = curPiece;
                    }
                    if (CallBackUtils.berryDialUploadListener != null) {
                        CallBackUtils.berryDialUploadListener.onProgress(curAlbumDIalPiece, allAlbumDialPiece);
                    }
                }
            }

            @Override
            public void onSuccess() {
                // A transfer's success finishes the upload here only after both bin and
                // background, once the count reaches the total; a bin alone finishes through the
                // install callback instead.
                if (isAlbumDialBin) {//传输了bin文件
                    if (curAlbumDIalPiece == allAlbumDialPiece) {
                        if (isAlbumDialBg) {//传输了bg文件
                            if (externalInstallCallBack != null && cacheInstallResult != null) {
                                externalInstallCallBack.onresult(cacheInstallResult);
                            }
                            CallBackUtils.watchFaceInstallCallBack = externalInstallCallBack;
                            cacheInstallResult = null;
                        }
                    }
                }
            }

            @Override
            public void onTimeout(String msg) {
                // Any transfer failure ends the upload and hands the install callback back to the
                // caller.
                if (CallBackUtils.berryDialUploadListener != null) {
                    CallBackUtils.berryDialUploadListener.onTimeout(msg);
                }
                CallBackUtils.watchFaceInstallCallBack = externalInstallCallBack;
                externalInstallCallBack = null;
                cacheInstallResult = null;
            }
        };
    }

    /**
     * Installs a callback for the device's install result for the bin. On success it sends the
     * edit request and holds the result until the upload ends. On failure it passes the result to
     * the caller's callback and puts that callback back.
     */
    private void initAlbumDialInstallCallBack(final BerryBluetoothService bluetoothService, final BerryRingService ringService, final byte[] bgBytes, final BerryAlbumWatchFaceEditRequestBean berryAlbumWatchFaceEditRequestBean) {
        CallBackUtils.watchFaceInstallCallBack = internalInstallCallBack = new WatchFaceInstallCallBack() {
            @Override
            public void onresult(WatchFaceInstallResultBean watchFaceInstallResultBean) {
                BleLogger.d(TAG, "internalInstallCallBack:" + watchFaceInstallResultBean);
                if (watchFaceInstallResultBean.code == WatchFaceInstallCallBack.WatchFaceInstallCode.INSTALL_SUCCESS.getState()) {
                    initEditResponseCallBack(bluetoothService, ringService, bgBytes);
                    ControlBleTools.getInstance().getAlbumWatchFaceEditResponseByBerry(berryAlbumWatchFaceEditRequestBean, new ParsingStateManager.SendCmdStateListener() {
                        @Override
                        public void onState(SendCmdState state) {
                            if (state != SendCmdState.SUCCEED) {
                                if (CallBackUtils.berryDialUploadListener != null) {
                                    CallBackUtils.berryDialUploadListener.onTimeout("EditRequest Failed! SendCmdState:" + state);
                                }
                            }
                        }
                    });
                    cacheInstallResult = watchFaceInstallResultBean;
                } else {
                    if (externalInstallCallBack != null) {
                        externalInstallCallBack.onresult(watchFaceInstallResultBean);
                    }
                    CallBackUtils.watchFaceInstallCallBack = externalInstallCallBack;
                }
            }
        };
    }

    /**
     * Installs the handler for the device's background result, which finishes an upload that had a
     * background. It reports the code, gives the caller an install-success result with the
     * background's id, and puts the caller's callback back.
     */
    private void initBerryAlbumBgResultCallBack() {
        CallBackUtils.berryAlbumBgResultCallBack = new BerryAlbumBgResultCallBack() {
            @Override
            public void onResult(BerryAlbumBgResultBean berryAlbumBgResultBean) {
                if (isAlbumDialBg) {
                    if (CallBackUtils.berryDialUploadListener != null) {
                        CallBackUtils.berryDialUploadListener.onSuccess(berryAlbumBgResultBean.getCode());
                    }
                    cacheInstallResult = new WatchFaceInstallResultBean();
                    cacheInstallResult.id = berryAlbumBgResultBean.getId();
                    cacheInstallResult.code = WatchFaceInstallCallBack.WatchFaceInstallCode.INSTALL_SUCCESS.getState();
                    if (externalInstallCallBack != null && cacheInstallResult != null) {
                        externalInstallCallBack.onresult(cacheInstallResult);
                    }
                    CallBackUtils.watchFaceInstallCallBack = externalInstallCallBack;
                    cacheInstallResult = null;
                }
            }
        };
    }

    /**
     * Installs the handler for the edit response. On success it either sends the background, using
     * the slice length the device asks for, or finishes at once with a success result. Any other
     * code fails the upload with an install-failed result.
     */
    private void initEditResponseCallBack(final BerryBluetoothService bluetoothService, final BerryRingService ringService, final byte[] bgBytes) {
        CallBackUtils.berryAlbumWatchFaceEditResponseCallBack = new BerryAlbumWatchFaceEditResponseCallBack() {
            @Override
            public void onResponse(BerryAlbumWatchFaceEditResponseBean berryAlbumWatchFaceEditResponseBean) {
                if (berryAlbumWatchFaceEditResponseBean.getCode() == BerryDialUploadListener.SucCode.SUCCESS.getCode()) {
                    if (isAlbumDialBg) {//需要传递背景
                        // Marks the device ready, which sendLargeFile requires, and starts from
                        // the first byte of the background.
                        internalSetLargeSendIndex(0);
                        internalSetLargeFileSliceLength(berryAlbumWatchFaceEditResponseBean.getExpectedSliceLength());
                        sendLargeFile(bluetoothService, ringService, "albumBackground", bgBytes);
                    } else {//不需要传递背景，直接返回结果
                        if (CallBackUtils.berryDialUploadListener != null) {
                            CallBackUtils.berryDialUploadListener.onProgress(1, 1);
                        }
                        if (CallBackUtils.berryDialUploadListener != null) {
                            CallBackUtils.berryDialUploadListener.onSuccess(BerryDialUploadListener.SucCode.SUCCESS.getCode());
                        }
                        cacheInstallResult = new WatchFaceInstallResultBean();
                        cacheInstallResult.id = berryAlbumWatchFaceEditResponseBean.getId();
                        cacheInstallResult.code = WatchFaceInstallCallBack.WatchFaceInstallCode.INSTALL_SUCCESS.getState();
                        if (externalInstallCallBack != null && cacheInstallResult != null) {
                            externalInstallCallBack.onresult(cacheInstallResult);
                        }
                        CallBackUtils.watchFaceInstallCallBack = externalInstallCallBack;
                        cacheInstallResult = null;
                    }
                } else {//同意编辑失败
                    if (CallBackUtils.berryDialUploadListener != null) {
                        CallBackUtils.berryDialUploadListener.onTimeout("EditResponseCallBack " + berryAlbumWatchFaceEditResponseBean.getCode());
                    }
                    cacheInstallResult = new WatchFaceInstallResultBean();
                    cacheInstallResult.id = berryAlbumWatchFaceEditResponseBean.getId();
                    cacheInstallResult.code = WatchFaceInstallCallBack.WatchFaceInstallCode.INSTALL_FAILED.getState();
                    if (externalInstallCallBack != null && cacheInstallResult != null) {
                        externalInstallCallBack.onresult(cacheInstallResult);
                    }
                    CallBackUtils.watchFaceInstallCallBack = externalInstallCallBack;
                    cacheInstallResult = null;
                }
            }
        };
    }
}
