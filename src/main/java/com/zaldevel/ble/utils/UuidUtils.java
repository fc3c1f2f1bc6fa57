/*
 * Holds the GATT service, characteristic and descriptor UUIDs the watch exposes, all but one
 * written as 16-bit short IDs expanded on the Bluetooth base UUID. getUUIDLogName turns the five
 * protobuf characteristics into short log names.
 */
package com.zaldevel.ble.utils;

import java.util.UUID;

/**
 * GATT services and characteristics of the watch.
 */
public class UuidUtils {
    /**
     * Splices a 4-hex-digit short ID into the base UUID: fe01 becomes
     * 0000fe01-0000-1000-8000-00805f9b34fb.
     */
    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    /**
     * 2902 is the standard Client Characteristic Configuration descriptor, written to switch
     * notifications or indications on for a characteristic.
     */
    public static final UUID UUID_CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR = uuid("2902");
    /**
     * 1800 and 2a00 are the standard Generic Access service and its Device Name characteristic.
     */
    public static final UUID UUID_GPA_SERVICE = uuid("1800");
    public static final UUID UUID_GPA_DEVICE_NAME = uuid("2a00");
    /**
     * Written out in full, but built on the same base UUID as the short IDs.
     */
    public static final UUID UUID_SPP = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    // protobuf command channel (Apricot): 01 replies, 02 commands, 03 sport stream, 04 large files, 05 voice
    public static final UUID UUID_PROTOBUF_SERVICE = uuid("fe00");
    public static final UUID CHAR_PROTOBUF_UUID_01 = uuid("fe01");
    public static final UUID CHAR_PROTOBUF_UUID_02 = uuid("fe02");
    public static final UUID CHAR_PROTOBUF_UUID_03 = uuid("fe03");
    public static final UUID CHAR_PROTOBUF_UUID_04 = uuid("fe04");
    public static final UUID CHAR_PROTOBUF_UUID_05 = uuid("fe05");
    public static final UUID UUID_BASE_SERVICE = uuid("fd00");
    public static final UUID UUID_BASE_READ = uuid("fd01");
    public static final UUID UUID_BIG_SERVICE = uuid("fd10");
    public static final UUID CHAR_BIG_UUID_03 = uuid("fd13");
    public static final UUID UUID_ECG_SERVICE = uuid("fd20");
    public static final UUID UUID_ECG_READ = uuid("fd21");
    public static final UUID UUID_PPG_SERVICE = uuid("fd30");
    public static final UUID UUID_PPG_READ = uuid("fd31");
    public static final UUID UUID_THEME_SERVICE = uuid("fd40");
    public static final UUID UUID_THEME_READ = uuid("fd41");
    // factory commands
    public static final UUID UUID_AA01_SERVICE = uuid("aa01");
    public static final UUID UUID_AA01_WRITE = uuid("aa02");
    public static final UUID UUID_AA01_READ = uuid("aa03");
    public static final UUID UUID_AA01_04_WRITE = uuid("aa04");
    public static final UUID UUID_AA01_05_READ = uuid("aa05");
    // Berry over GATT (ring)
    public static final UUID UUID_BERRY_RING_PROTOBUF_SERVICE = uuid("fc00");
    public static final UUID UUID_BERRY_RING_PROTOBUF_CHAR_WRITE = uuid("fc01");
    public static final UUID UUID_BERRY_RING_PROTOBUF_CHAR_READ = uuid("fc02");
    public static final UUID UUID_BERRY_RING_PROTOBUF_PROTOCOL_READ = uuid("fc03");

    public static String getUUIDLogName(UUID uuid) {
        // UUID.equals with a null argument returns false, so a null uuid falls through to
        // String.valueOf, which prints null.
        if (CHAR_PROTOBUF_UUID_01.equals(uuid)) return "PROTOBUF_01";
        if (CHAR_PROTOBUF_UUID_02.equals(uuid)) return "PROTOBUF_02";
        if (CHAR_PROTOBUF_UUID_03.equals(uuid)) return "PROTOBUF_03";
        if (CHAR_PROTOBUF_UUID_04.equals(uuid)) return "PROTOBUF_04";
        if (CHAR_PROTOBUF_UUID_05.equals(uuid)) return "PROTOBUF_05";
        // Any other UUID is logged in its full string form.
        return String.valueOf(uuid);
    }
}
