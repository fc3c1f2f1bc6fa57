/*
 * Gathers the BLE layer's shared constants: timing limits, connection state codes, device protocol
 * names and version tags, Berry packet head bytes and upload type names. Fields without final are
 * plain statics that any code can reassign at runtime, so readers see the current value rather
 * than the initializer. Each four-byte head array is paired with an int that holds the same four
 * bytes read little-endian.
 */
package com.zaldevel.ble;

public class BleCommonAttributes {
    public static long DELAYED_DEVICE_REF_SETTING = 2000;
    public static long WAIT_DEVICE_BUSY = 3000;
    public static long BERRY_QUEUEUP_WAIT_TIME = 1000;
    public static long CMD_THREAD_SLEEP_TIME = 10;

    public static long  PARSING_TIME_OUT = 30000;//最长解析时间

    public static long PROTOBUF_COMBO_PACK_TIMEOUT = 5000;//超时时间

    public static final String SDK_VERSION_NAME = "ZH_SDK_20250227_V2.0.6";

    /**
     * The state codes run from 0 to 4 and each value is distinct, so a state can be matched by
     * equality alone.
     */
    public static final int STATE_DISCONNECTED = 0x00;
    public static final int STATE_CONNECTING = 0x01;
    public static final int STATE_CONNECTED = 0x02;
    public static final int STATE_DISCONNECTING = 0x03;
    public static final int STATE_TIME_OUT = 0x04;

    protected static final String CHANGE_GATT_MAC = "AA:BB:CC:DD:EE:FF";

    public static final String DEVICE_PROTOCOL_APRICOT = "Apricot";
    public static final String DEVICE_PROTOCOL_BERRY = "Berry";
    public static final String DEVICE_PROTOCOL_BERRY_RING = "Berry-Ring";
    public static final String DEVICE_PROTOCOL_BERRY_TEST = "Berry-Test";


    public static final String DEVICE_PROTOCOL_APRICOT_VERSION = "APA1.170714.001"; //杏子 0
    public static final String DEVICE_PROTOCOL_BERRY_VERSION = "BPA1.240915.001"; //蓝莓 1
    public static final String DEVICE_PROTOCOL_BERRY_TEST_VERSION = "BPB1.240915.001"; //蓝莓-Test
    public static final String DEVICE_PROTOCOL_BERRY_RING_VERSION = "BPC1.241120.001"; //蓝莓-Ring

    //----------------------------------------------------------------------------------------------------------

    protected static long DELAYED_RXERROR_TIME = 3000; // SIFLI 延时断开连接时间
    protected static long CONNECT_TIMES = 3;
    protected static long DISCOVER_SERVICES_TIME_OUT = 8000;
    protected static long ENABLE_CHARACTERISTIC_TIME_OUT = 3000;
    protected static long SCAN_PERIOD_BLE_SERVICE = 8000;
    protected static long SINGLE_CMD_TIME_OUT = 12000;
    public static int SIFLI_DIAL_COMPRESS_LIMIT = 256000; // SIFLI 表盘 压缩 限制

    /**
     * Evaluates to 15000.
     */
    protected static long CONNECT_TIMEOUT = 15 * 1000;
    protected static long DELAYED_CONNECT_TIME = 3000; // ms

    public static String SIFLI_DFU_OTA_NAME = "ota_"; // SIFLI OTA 名称固定前缀


    public static final int BERRY_HEAD_EVENT_PROTOBUF = 1;//Android app通信时的头事件
    public static final int BERRY_HEAD_EVENT_BIGDATA = 2;//Android app通信时的头事件
    public static final int BERRY_HEAD_EVENT_PRIVATE = 3;//private
    public static final int BERRY_HEAD_EVENT_LOG = 4;//LOG
    /**
     * The int equals the four bytes below read little-endian: 0x5A486666 = 1514694246, so the two
     * must be changed together.
     */
    public static final int BERRY_APP_REQ_DEV_HEAD_VALUE = 1514694246;
    public static final byte[] BERRY_APP_REQ_DEV_HEAD = {0x66, 0x66, 0x48, 0x5A};
    /**
     * Same pairing as above: 0x5A489999 = 1514707353.
     */
    public static final int BERRY_ASK_HEAD_VALUE = 1514707353;
    public static final byte[] BERRY_ASK_HEAD = {(byte) 0x99, (byte) 0x99, 0x48, 0x5A};
    /**
     * Same pairing as above: 0x5A488888 = 1514702984.
     */
    public static final int BERRY_DEV_REQ_APP_HEAD_VALUE = 1514702984;
    public static final byte[] BERRY_DEV_REQ_APP_HEAD = {(byte) 0x88, (byte) 0x88, 0x48, 0x5A};
    /**
     * Same pairing as above: 0x5A481111 = 1514672401.
     */
    public static final int BERRY_DEV_LARGE_FILES_HEAD_VALUE = 1514672401;
    public static final byte[] BERRY_DEV_LARGE_FILES_HEAD = {0x11, 0x11, 0x48, 0x5A};
    /**
     * These three-byte heads end with the same 0x48, 0x5A pair that closes each four-byte head
     * above, and only their first byte differs.
     */
    public static final byte[] BERRY_DEV_LF_DAILY_HEAD = {0x22, 0x48, 0x5A};
    public static final byte[] BERRY_DEV_LF_SPORT_HEAD = {0x33, 0x48, 0x5A};
    public static final byte[] BERRY_DEV_LF_LOG_HEAD = {0x44, 0x48, 0x5A};

    public static final String UPLOAD_BIG_DATA_OTA = "ota";
    public static final String UPLOAD_BIG_DATA_WATCH = "watch";
    public static final String UPLOAD_BIG_DATA_LTO = "lto";
    public static final String UPLOAD_BIG_DATA_ESIM = "esim";
    public static final String UPLOAD_WATCH_FACE_BACKGROUND = "albumBackground";
    public static final String UPLOAD_CONTACT_AVATAR = "avatar";

}
