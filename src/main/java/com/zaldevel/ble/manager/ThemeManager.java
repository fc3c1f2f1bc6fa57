package com.zaldevel.ble.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * State of the large-file upload (watch face, OTA, AGPS, avatar, eSIM) over the protobuf 04
 * channel: the data, how it is cut into pieces and packets, and the piece timeout handler.
 * A piece is at most dataPieceMaxPack packets; packet 1 of a piece carries
 * onePackMaxDataLength bytes after its 6-byte header, later packets 4 bytes more after a 2-byte
 * header.
 */
public class ThemeManager {
    private static final int PIECE_BYTES = 4096;
    private static volatile ThemeManager instance;

    public int mtu = 244;
    public String currentType;
    public byte[] dataByte;
    public int dataByteLength;
    public int onePackMaxDataLength;
    public int dataPieceMaxPack;
    public int dataPieceTotalByteLength;
    public int dataPackTotalPieceLength;
    public int dataPieceEndPack;
    public int packetLossTimes;
    public boolean isResumable;
    public boolean isSendProto4;
    private Handler protoHandler;

    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    public void initProtoHandler() {
        if (protoHandler == null) {
            protoHandler = new Handler(Looper.getMainLooper());
        }
    }

    public Handler getProtoHandler() {
        initProtoHandler();
        return protoHandler;
    }

    public void initUpload(String type, byte[] data) {
        currentType = type;
        dataByte = data;
        dataByteLength = data.length;
        packetLossTimes = 0;
        isSendProto4 = true;
        onePackMaxDataLength = Math.max(1, mtu - 6);
        dataPieceMaxPack = Math.max(1, PIECE_BYTES / (onePackMaxDataLength + 4));
        dataPieceTotalByteLength = onePackMaxDataLength + (dataPieceMaxPack - 1) * (onePackMaxDataLength + 4);
        dataPackTotalPieceLength = Math.max(1, (dataByteLength + dataPieceTotalByteLength - 1) / dataPieceTotalByteLength);
        int last = dataByteLength - (dataPackTotalPieceLength - 1) * dataPieceTotalByteLength;
        dataPieceEndPack = last <= onePackMaxDataLength ? 1 : 1 + (last - onePackMaxDataLength + onePackMaxDataLength + 3) / (onePackMaxDataLength + 4);
    }
}
