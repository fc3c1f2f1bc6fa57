// Stand-in for the watch (a device, not rebuilt): a plain fake watch behind Robolectric's
// Bluetooth shadows. It advertises itself to scans, offers the protobuf GATT service, answers the
// app's commands in the Apricot framing that BluetoothService and BleParsing decode, keeps the
// settings the app writes and answers reads from them (with its own alarm and event limits), keeps its installed watch faces (set current,
// remove, install one uploaded after its prepare) and its DIY face's slots, and serves the health records and
// workouts of watch-data.json beside it when the app syncs. Use: FakeWatch.start(app) before
// connecting, with @Config(shadows = ShadowWatchGatt.class). See stubs/README.md.
package watch;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.UuidUtils;
import com.zh.ble.wear.protobuf.BindAccountProtos;
import com.zh.ble.wear.protobuf.DeviceProtos;
import com.zh.ble.wear.protobuf.FactoryProtos;
import com.zh.ble.wear.protobuf.FitnessProtos;
import com.zh.ble.wear.protobuf.SportingProtos;
import com.zh.ble.wear.protobuf.WatchFaceProtos;
import com.zh.ble.wear.protobuf.WearProtos;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadow.api.Shadow;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public class FakeWatch {
    public static final String DATA_FILE = "stubs/host/watch/watch-data.json";
    private static final int PACKET = 242;
    private static final long PACING_MS = 15;
    private static volatile FakeWatch current;
    /** A date of "today" (or "yesterday") in the data file stands for the day the tests run (or the day before). */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    private static final String YESTERDAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 86_400_000L));

    public final String name;
    public final String mac;
    private final JSONObject data;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<FitnessProtos.SEFitnessData> records = new ArrayList<>();
    private final List<byte[]> workouts = new ArrayList<>();
    private final List<WearProtos.SEWear> receivedCommands = new ArrayList<>();
    private boolean ecgMeasuring;
    private WearProtos.SEWear.Builder state = WearProtos.SEWear.newBuilder();
    private BluetoothGatt gatt;
    private BluetoothGattService service;
    // command being received on 02
    private int expectedPackets;
    private byte[][] packets;
    // replies waiting to be sent on 01
    private final List<byte[]> outbox = new ArrayList<>();
    // large file (watch face, firmware) coming in on 04, piece by piece
    private final java.io.ByteArrayOutputStream uploaded = new java.io.ByteArrayOutputStream();
    private int piecePackets;
    private int pieceReceived;
    // the watch face the app prepared (83) and the last piece of the file coming for it
    private String preparedFace;
    private boolean lastPiece;
    private byte[] sending;
    // the user id the app bound this watch to (empty: not bound)
    private String boundUser = "";

    public static FakeWatch current() {
        return current;
    }

    /**
     * Switches the phone's Bluetooth on, grants the Bluetooth permissions and puts the watch of
     * the data file in range.
     */
    public static FakeWatch start(Application app) throws Exception {
        FakeWatch watch = new FakeWatch(new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        BluetoothDevice device = adapter.getRemoteDevice(watch.mac);
        shadowOf(device).setName(watch.name);
        shadowOf(device).setGattConnectionInterceptor(watch::onConnect);
        // The scan result always reports a signal strength of -58 dBm at the time it is added,
        // whereas a real scan reports the strength measured for each advertisement received.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(watch.advertising()),
                -58, System.nanoTime()));
        current = watch;
        return watch;
    }

    /**
     * Advertising data: flags, the complete name and manufacturer data (company 0xFFFF) with the
     * protocol (0 Apricot), the device type (2 bytes) and no feature flags, as ScanDeviceBean
     * reads them.
     */
    private byte[] advertising() throws Exception {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        int type = Integer.parseInt(data.getJSONObject("device").getString("equipmentNumber"));
        byte[] manufacturer = {(byte) 0xFF, (byte) 0xFF, 0, (byte) (type >> 8), (byte) type, 0};
        List<byte[]> parts = new ArrayList<>();
        parts.add(new byte[]{2, 0x01, 0x06});
        parts.add(new byte[]{(byte) (nameBytes.length + 1), 0x09});
        parts.add(nameBytes);
        parts.add(new byte[]{(byte) (manufacturer.length + 1), (byte) 0xFF});
        parts.add(manufacturer);
        return BleUtils.byteMerger(parts);
    }

    FakeWatch(JSONObject data) throws Exception {
        this.data = data;
        JSONObject device = data.getJSONObject("device");
        name = device.getString("name");
        mac = device.getString("mac");
        state.setDevice(DeviceProtos.SEDevice.newBuilder()
                .setDeviceInfo(DeviceProtos.SEDeviceInfo.newBuilder()
                        .setMac(mac).setSerialNumber(device.getString("serialNumber"))
                        .setFirmwareVersion(device.getString("firmwareVersion"))
                        .setEquipmentNumber(device.getString("equipmentNumber"))
                        .setDeviceBatteryStatus(battery(device)))
                .setDeviceBatteryStatus(battery(device)));
        JSONArray faces = data.optJSONArray("watchFaces");
        WatchFaceProtos.SEWatchFaceItem.SEList.Builder list = WatchFaceProtos.SEWatchFaceItem.SEList.newBuilder();
        for (int i = 0; faces != null && i < faces.length(); i++) {
            JSONObject face = faces.getJSONObject(i);
            list.addList(WatchFaceProtos.SEWatchFaceItem.newBuilder().setId(face.getString("id"))
                    .setIsCurrent(face.getBoolean("current")).setIsCanDelete(face.getBoolean("canDelete")));
        }
        WatchFaceProtos.SEComplexFunctionsConfig.SEList.Builder slots = WatchFaceProtos.SEComplexFunctionsConfig.SEList.newBuilder();
        JSONObject diy = data.optJSONObject("diyFace");
        for (int i = 0; diy != null && i < diy.getJSONArray("slots").length(); i++) {
            JSONObject slot = diy.getJSONArray("slots").getJSONObject(i);
            WatchFaceProtos.SEComplexFunctionsConfigType.SEList.Builder types = WatchFaceProtos.SEComplexFunctionsConfigType.SEList.newBuilder();
            for (int type : ints(slot, "types")) {
                types.addList(WatchFaceProtos.SEComplexFunctionsConfigType.newBuilder().setComplexFunctionsConfigType(type));
            }
            slots.addList(WatchFaceProtos.SEComplexFunctionsConfig.newBuilder().setComplexFunctionsConfigPosition(slot.getInt("position"))
                    .setComplexFunctionsConfigTypeChoose(slot.getInt("choose")).setComplexFunctionsConfigTypeList(types));
        }
        state.setWatchFace(WatchFaceProtos.SEWatchFace.newBuilder().setWatchFaceList(list).setWatchFaceConfig(WatchFaceProtos.SEWatchFaceConfig.newBuilder()
                .setId(diy == null ? "" : diy.getString("id")).setComplexFunctionsConfigList(slots)
                .setComplexFunctionsFileConfigList(WatchFaceProtos.SEWatchFaceFileConfig.getDefaultInstance())));
        loadRecords(data.getJSONArray("days"));
        loadWorkouts(data.optJSONArray("workouts"));
    }

    /**
     * The battery capacity and charge status are read once from the data file and never change
     * during a run, unlike a real watch, whose charge rises and falls.
     */
    private static DeviceProtos.SEDeviceBatteryStatus battery(JSONObject device) throws Exception {
        return DeviceProtos.SEDeviceBatteryStatus.newBuilder().setCapacity(device.getInt("battery"))
                .setChargeStatusValue(device.optInt("charging", 0)).build();
    }

    private static List<Integer> ints(JSONObject day, String key) throws Exception {
        List<Integer> list = new ArrayList<>();
        JSONArray array = day.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getInt(i));
        }
        return list;
    }

    private void loadRecords(JSONArray days) throws Exception {
        for (int d = 0; d < days.length(); d++) {
            JSONObject day = days.getJSONObject(d);
            String date = day.getString("date").replace("yesterday", YESTERDAY).replace("today", TODAY);
            int frequency = day.getInt("frequency");
            if (day.has("steps")) {
                records.add(record(1, date, frequency).addAllStepsData(ints(day, "steps"))
                        .addAllDistanceData(ints(day, "distance")).addAllCalorieData(ints(day, "calorie")).build());
            }
            String[][] series = {{"3", "heartRate"}, {"4", "bloodOxygen"}, {"5", "pressure"}, {"6", "standing"}};
            for (String[] s : series) {
                if (day.has(s[1])) {
                    records.add(record(Integer.parseInt(s[0]), date, frequency).addAllValues(ints(day, s[1])).build());
                }
            }
            JSONArray sleep = day.optJSONArray("sleep");
            if (sleep != null) {
                // A night is dated by the evening it begins ("yesterday" and "today" in its times stand for those days).
                String first = sleep.getJSONObject(0).getString("start").replace("yesterday", YESTERDAY).replace("today", TODAY);
                FitnessProtos.SEFitnessData.Builder b = record(2, first.substring(0, 10), frequency);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                for (int i = 0; i < sleep.length(); i++) {
                    JSONObject s = sleep.getJSONObject(i);
                    Date start = format.parse(s.getString("start").replace("yesterday", YESTERDAY).replace("today", TODAY));
                    b.addSleepItems(FitnessProtos.SEFitnessData.SESleepItem.newBuilder().setType(s.getInt("type"))
                            .setStartTime(start.getTime()).setDuration(s.getInt("minutes")));
                }
                records.add(b.build());
            }
        }
    }

    /**
     * A workout in the stream layout SportParsing reads: type (1), start in seconds (4), duration
     * in seconds (4), distance (4), calories (2), steps (4), average heart rate (1), sample count
     * (2), then per sample heart rate (1), steps, distance, calories, altitude (2 each).
     */
    private void loadWorkouts(JSONArray list) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        for (int w = 0; list != null && w < list.length(); w++) {
            JSONObject o = list.getJSONObject(w);
            JSONArray samples = o.getJSONArray("samples");
            List<byte[]> parts = new ArrayList<>();
            parts.add(BleUtils.int2Bytes(o.getInt("type"), 1, false));
            parts.add(BleUtils.int2Bytes((int) (format.parse(o.getString("start").replace("today", TODAY)).getTime() / 1000), 4, false));
            parts.add(BleUtils.int2Bytes(o.getInt("duration"), 4, false));
            parts.add(BleUtils.int2Bytes(o.getInt("distance"), 4, false));
            parts.add(BleUtils.int2Bytes(o.getInt("calories"), 2, false));
            parts.add(BleUtils.int2Bytes(o.getInt("steps"), 4, false));
            parts.add(BleUtils.int2Bytes(o.getInt("avgHeartRate"), 1, false));
            parts.add(BleUtils.int2Bytes(samples.length(), 2, false));
            for (int i = 0; i < samples.length(); i++) {
                JSONArray sample = samples.getJSONArray(i);
                parts.add(BleUtils.int2Bytes(sample.getInt(0), 1, false));
                for (int k = 1; k < 5; k++) {
                    parts.add(BleUtils.int2Bytes(sample.getInt(k), 2, false));
                }
            }
            workouts.add(BleUtils.byteMerger(parts));
        }
    }

    private static FitnessProtos.SEFitnessData.Builder record(int type, String date, int frequency) {
        return FitnessProtos.SEFitnessData.newBuilder().setFrequency(frequency)
                .setFitnessTypeId(FitnessProtos.SEFitnessTypeId.newBuilder().setDataType(type).setDate(date));
    }

    /**
     * The commands received so far, in order.
     */
    public synchronized List<WearProtos.SEWear> receivedCommands() {
        return new ArrayList<>(receivedCommands);
    }

    public synchronized int pendingWorkouts() {
        return workouts.size();
    }

    /**
     * Health records not yet synced to the app.
     */
    public synchronized int pendingRecords() {
        return records.size();
    }

    /**
     * The watch leaves range: the link drops as the phone's Bluetooth stack reports it.
     */
    public void dropLink() {
        executor.execute(() -> ((ShadowWatchGatt) Shadow.extract(gatt)).notifyDisconnection(mac));
    }

    /**
     * The bytes of the large files (watch faces, firmware) the app has uploaded so far.
     */
    public synchronized byte[] uploadedFile() {
        return uploaded.toByteArray();
    }

    /**
     * A piece starts with [00 00 00 00 n 00] (n packets); the watch asks for its packets with
     * [00 00 01 01] and takes the piece with [00 00 01 00] once all n arrived. Packet 1 of a piece
     * has a 6-byte header, the others 2 bytes.
     */
    private synchronized void receiveFilePacket(byte[] v) {
        if (v.length == 6 && v[0] == 0 && v[1] == 0 && v[2] == 0 && v[3] == 0) {
            piecePackets = v[4] & 0xFF;
            pieceReceived = 0;
            notify(UuidUtils.CHAR_PROTOBUF_UUID_04, new byte[]{0, 0, 1, 1});
            return;
        }
        int header = pieceReceived == 0 ? 6 : 2;
        if (pieceReceived == 0) {
            // packet 1: [n 0 total total piece piece], low byte first
            lastPiece = (v[2] & 0xFF | (v[3] & 0xFF) << 8) == (v[4] & 0xFF | (v[5] & 0xFF) << 8);
        }
        uploaded.write(v, header, v.length - header);
        if (++pieceReceived == piecePackets) {
            notify(UuidUtils.CHAR_PROTOBUF_UUID_04, new byte[]{0, 0, 1, 0});
            if (lastPiece && preparedFace != null) {
                install(preparedFace);
                preparedFace = null;
            }
        }
    }

    /** A prepared face fully received joins the watch's faces, and the watch reports it installed (84). */
    private void install(String face) {
        WatchFaceProtos.SEWatchFaceItem.SEList.Builder list = state.getWatchFace().getWatchFaceList().toBuilder();
        if (list.getListList().stream().noneMatch(item -> item.getId().equals(face))) {
            list.addList(WatchFaceProtos.SEWatchFaceItem.newBuilder().setId(face).setIsCurrent(false).setIsCanDelete(true));
        }
        state.setWatchFace(state.getWatchFace().toBuilder().setWatchFaceList(list));
        send(reply(84).setWatchFace(WatchFaceProtos.SEWatchFace.newBuilder().setInstallResult(
                WatchFaceProtos.SEInstallResult.newBuilder().setId(face).setCode(0))).build());
    }

    public void stop() throws InterruptedException {
        executor.shutdownNow();
        executor.awaitTermination(1, TimeUnit.SECONDS);
        current = null;
    }

    // ---------------------------------------------------------------- link

    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        service = new BluetoothGattService(UuidUtils.UUID_PROTOBUF_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        UUID[] chars = {UuidUtils.CHAR_PROTOBUF_UUID_01, UuidUtils.CHAR_PROTOBUF_UUID_02, UuidUtils.CHAR_PROTOBUF_UUID_03,
                UuidUtils.CHAR_PROTOBUF_UUID_04, UuidUtils.CHAR_PROTOBUF_UUID_05};
        ShadowWatchGatt shadow = Shadow.extract(newGatt);
        for (UUID uuid : chars) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(UuidUtils.UUID_CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR,
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
            shadow.allowCharacteristicNotification(c);
        }
        shadow.addDiscoverableService(service);
        // Every BLE device offers the Generic Access service; the app reads its Device Name on the Sifli platform
        BluetoothGattService access = new BluetoothGattService(UuidUtils.UUID_GPA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic deviceName = new BluetoothGattCharacteristic(UuidUtils.UUID_GPA_DEVICE_NAME,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        deviceName.setValue(name.getBytes(StandardCharsets.UTF_8));
        access.addCharacteristic(deviceName);
        shadow.addDiscoverableService(access);
        // mBluetoothGatt is assigned when connectGatt returns, so the link comes up a little later
        executor.execute(() -> {
            pause(50);
            shadow.notifyConnection(mac);
        });
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void notify(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic c = service.getCharacteristic(uuid);
        c.setValue(value);
        ShadowWatchGatt shadow = Shadow.extract(gatt);
        shadow.getGattCallback().onCharacteristicChanged(gatt, c);
        pause(PACING_MS);
    }

    void onWrite(BluetoothGatt fromGatt, UUID uuid, byte[] value) {
        executor.execute(() -> {
            if (UuidUtils.CHAR_PROTOBUF_UUID_02.equals(uuid)) {
                receiveCommand(value);
            } else if (UuidUtils.CHAR_PROTOBUF_UUID_01.equals(uuid)) {
                replyControl(value);
            } else if (UuidUtils.CHAR_PROTOBUF_UUID_03.equals(uuid)) {
                streamControl(value);
            } else if (UuidUtils.CHAR_PROTOBUF_UUID_04.equals(uuid)) {
                receiveFilePacket(value);
            }
        });
    }

    // ---------------------------------------------------------------- framing

    private static boolean control(byte[] v, int kind) {
        return v.length == 6 && v[0] == 0 && v[1] == 0 && v[2] == 1 && v[3] == kind;
    }

    private void receiveCommand(byte[] v) {
        if (v.length == 6 && v[0] == 0 && v[1] == 0 && v[2] == 0 && v[3] == 0) {
            expectedPackets = BleUtils.byte2Int(Arrays.copyOfRange(v, 4, 6), false);
            packets = new byte[expectedPackets][];
            notify(UuidUtils.CHAR_PROTOBUF_UUID_02, new byte[]{0, 0, 1, 1, 0, 0});
            return;
        }
        if (packets == null || v.length < 2) {
            return;
        }
        int seq = BleUtils.byte2Int(Arrays.copyOfRange(v, 0, 2), false);
        if (seq < 1 || seq > expectedPackets) {
            return;
        }
        packets[seq - 1] = Arrays.copyOfRange(v, 2, v.length);
        for (byte[] p : packets) {
            if (p == null) return;
        }
        byte[] command = BleUtils.byteMerger(packets);
        packets = null;
        pause(30);
        try {
            handle(WearProtos.SEWear.parseFrom(command));
        } catch (Exception e) {
            throw new IllegalStateException("watch got a command it cannot read", e);
        }
    }

    private void send(WearProtos.SEWear reply) {
        outbox.add(reply.toByteArray());
        if (sending == null) {
            announceNext();
        }
    }

    private void announceNext() {
        if (outbox.isEmpty()) {
            sending = null;
            return;
        }
        sending = outbox.remove(0);
        int count = Math.max(1, (sending.length + PACKET - 1) / PACKET);
        notify(UuidUtils.CHAR_PROTOBUF_UUID_01, BleUtils.byteMerger(new byte[]{0, 0, 0, 0}, BleUtils.int2Bytes(count, 2, false)));
    }

    private void replyControl(byte[] v) {
        if (sending == null) {
            return;
        }
        if (control(v, 1)) {
            int count = Math.max(1, (sending.length + PACKET - 1) / PACKET);
            for (int i = 0; i < count; i++) {
                byte[] chunk = Arrays.copyOfRange(sending, i * PACKET, Math.min(sending.length, (i + 1) * PACKET));
                notify(UuidUtils.CHAR_PROTOBUF_UUID_01, BleUtils.byteMerger(BleUtils.int2Bytes(i + 1, 2, false), chunk));
            }
        } else if (control(v, 3)) {
            announceNext();
        } else if (control(v, 5)) {
            int i = BleUtils.byte2Int(Arrays.copyOfRange(v, 4, 6), false) - 1;
            byte[] chunk = Arrays.copyOfRange(sending, i * PACKET, Math.min(sending.length, (i + 1) * PACKET));
            notify(UuidUtils.CHAR_PROTOBUF_UUID_01, BleUtils.byteMerger(BleUtils.int2Bytes(i + 1, 2, false), chunk));
        }
    }

    private byte[] stream;

    /**
     * The workouts go out on 03 as one big packet: announced with its small-packet count, sent
     * when the app answers, the first small packet carrying the big-packet count and index.
     */
    private void startStream() {
        stream = BleUtils.byteMerger(workouts);
        int count = smallPackets();
        notify(UuidUtils.CHAR_PROTOBUF_UUID_03, BleUtils.byteMerger(new byte[]{0, 0, 0, 0}, BleUtils.int2Bytes(count, 2, false)));
    }

    private int smallPackets() {
        return stream.length <= PACKET - 4 ? 1 : 1 + (stream.length - (PACKET - 4) + PACKET - 1) / PACKET;
    }

    private void streamControl(byte[] v) {
        if (stream == null || !control(v, 1)) {
            return;
        }
        int first = Math.min(stream.length, PACKET - 4);
        notify(UuidUtils.CHAR_PROTOBUF_UUID_03, BleUtils.byteMerger(new byte[]{1, 0, 1, 0, 1, 0}, Arrays.copyOfRange(stream, 0, first)));
        for (int i = 2, from = first; from < stream.length; i++, from += PACKET) {
            notify(UuidUtils.CHAR_PROTOBUF_UUID_03, BleUtils.byteMerger(BleUtils.int2Bytes(i, 2, false),
                    Arrays.copyOfRange(stream, from, Math.min(stream.length, from + PACKET))));
        }
        stream = null;
    }

    // ---------------------------------------------------------------- commands

    private static WearProtos.SEWear.Builder reply(int id) {
        return WearProtos.SEWear.newBuilder().setId(id);
    }

    private synchronized void handle(WearProtos.SEWear command) throws Exception {
        receivedCommands.add(command);
        int id = command.getId();
        switch (id) {
            case 0:
                send(reply(0).setChangeMtu(PACKET + 5).build());
                return;
            case 16:
                send(reply(16).setBindAccount(BindAccountProtos.SEBindAccount.newBuilder().setRequestBindingStatus(!boundUser.isEmpty())).build());
                return;
            case 18:
                boundUser = command.getBindAccount().getText();
                send(reply(18).build());
                return;
            case 19:
                send(reply(19).setBindAccount(BindAccountProtos.SEBindAccount.newBuilder().setVerifyResult(BindAccountProtos.SEBindAccount.SEVerifyResult
                        .newBuilder().setVerifyResultType(boundUser.equals(command.getBindAccount().getText())))).build());
                return;
            case 17: {
                JSONObject device = data.getJSONObject("device");
                DeviceProtos.SEDeviceInfo info = state.getDevice().getDeviceInfo();
                send(reply(17).setBindAccount(BindAccountProtos.SEBindAccount.newBuilder().setBindCheck(
                        BindAccountProtos.SEBindCheck.newBuilder().setName(name).setMac(mac).setSerialNumber(info.getSerialNumber())
                                .setDeviceNumber(device.getString("equipmentNumber")).setFirmwareVersion(info.getFirmwareVersion()))).build());
                return;
            }
            case 112: {
                FitnessProtos.SEFitnessTypeId.SEList.Builder list = FitnessProtos.SEFitnessTypeId.SEList.newBuilder();
                for (FitnessProtos.SEFitnessData r : records) {
                    list.addList(r.getFitnessTypeId());
                }
                send(reply(112).setFitness(FitnessProtos.SEFitness.newBuilder().setFitnessTypeIdList(list)).build());
                return;
            }
            case 113: {
                FitnessProtos.SEFitnessTypeId wanted = command.getFitness().getFitnessTypeIdList().getList(0);
                for (FitnessProtos.SEFitnessData r : records) {
                    if (r.getFitnessTypeId().equals(wanted)) {
                        send(reply(113).setFitness(FitnessProtos.SEFitness.newBuilder().setFitnessData(r)).build());
                        return;
                    }
                }
                send(reply(113).setErrorCodeValue(4).build());
                return;
            }
            case 115:
            case 116:
                for (FitnessProtos.SEFitnessTypeId confirmed : command.getFitness().getFitnessTypeIdList().getListList()) {
                    records.removeIf(r -> r.getFitnessTypeId().equals(confirmed));
                }
                send(reply(id).build());
                return;
            case 117: {
                byte[] ids = new byte[workouts.size() * 4];
                for (int i = 0; i < workouts.size(); i++) {
                    System.arraycopy(BleUtils.int2Bytes(i + 1, 4, false), 0, ids, i * 4, 4);
                }
                send(reply(117).setFitness(FitnessProtos.SEFitness.newBuilder().setSportIds(com.google.protobuf.ByteString.copyFrom(ids))).build());
                return;
            }
            case 4109: {
                send(reply(4109).build());
                byte[] log = data.getJSONObject("device").getString("firmwareLog").getBytes(StandardCharsets.UTF_8);
                int half = log.length / 2;
                send(reply(4097).setFactory(FactoryProtos.SEFactory.newBuilder().setFile(FactoryProtos.SEFileInfo.newBuilder()
                        .setFileName("firmware.log").setFileState(0).setData(com.google.protobuf.ByteString.copyFrom(log, 0, half)))).build());
                send(reply(4097).setFactory(FactoryProtos.SEFactory.newBuilder().setFile(FactoryProtos.SEFileInfo.newBuilder()
                        .setFileName("firmware.log").setFileState(2).setData(com.google.protobuf.ByteString.copyFrom(log, half, log.length - half)))).build());
                return;
            }
            case 81:
            case 82: {
                String face = command.getWatchFace().getWatchFaceList().getList(0).getId();
                WatchFaceProtos.SEWatchFaceItem.SEList.Builder list = state.getWatchFace().getWatchFaceList().toBuilder();
                int at = -1;
                for (int i = 0; i < list.getListCount(); i++) {
                    if (list.getList(i).getId().equals(face)) at = i;
                }
                if (at < 0 || id == 82 && !list.getList(at).getIsCanDelete()) {
                    send(reply(id).setErrorCodeValue(4).build());
                    return;
                }
                if (id == 82) {
                    list.removeList(at);
                } else {
                    for (int i = 0; i < list.getListCount(); i++) {
                        list.setList(i, list.getList(i).toBuilder().setIsCurrent(i == at));
                    }
                }
                state.setWatchFace(state.getWatchFace().toBuilder().setWatchFaceList(list));
                send(reply(id).build());
                return;
            }
            case 83:
                preparedFace = command.getWatchFace().getPrepareWatchFace().getId();
                send(reply(83).build());
                return;
            case 85:
                send(reply(85).setWatchFace(WatchFaceProtos.SEWatchFace.newBuilder().setWatchFaceConfig(state.getWatchFace().getWatchFaceConfig())).build());
                return;
            case 100:
                ecgMeasuring = !ecgMeasuring;
                send(reply(100).build());
                JSONArray ecg = data.optJSONArray("ecg");
                if (ecgMeasuring && ecg != null) {
                    byte[] samples = new byte[ecg.length() * 2];
                    for (int i = 0; i < ecg.length(); i++) {
                        System.arraycopy(BleUtils.int2Bytes(ecg.getInt(i), 2, true), 0, samples, i * 2, 2);
                    }
                    send(reply(102).setSporting(SportingProtos.SESporting.newBuilder().setEcgData(SportingProtos.SESporting.SEEcgData.newBuilder()
                            .setEcgData(com.google.protobuf.ByteString.copyFrom(samples)))).build());
                }
                return;
            case 105: {
                // a measurement: started, then the reading of this hour in the day's data (heart rate, blood oxygen, stress)
                SportingProtos.SEAppMessageType asked = command.getSporting().getAppMessageType();
                send(reply(105).build());
                String series = new String[]{"heartRate", "bloodOxygen", "pressure"}[asked.getMeasureType()];
                // The measured value is looked up rather than measured: the current hour of day
                // indexes the chosen series of the first entry in "days", whatever date that entry
                // has. A real watch takes the reading with its sensors.
                int value = data.getJSONArray("days").getJSONObject(0).getJSONArray(series).getInt(java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY));
                send(reply(108).setSporting(SportingProtos.SESporting.newBuilder().setAppMessageType(asked.toBuilder().setMeasureValue(value))).build());
                return;
            }
            case 118:
                workouts.clear();
                send(reply(118).build());
                return;
            case 119:
                if (!workouts.isEmpty()) {
                    startStream();
                }
                return;
            default:
                if (command.toBuilder().clearId().build().getSerializedSize() > 0) {
                    keep(command);
                    send(reply(id).build());
                    if (command.getSettingMenu().hasClockInfoList() || command.getSettingMenu().hasEventInfoList()) {
                        // the alarm and event lists are reported back (as read, one id below) once changed
                        send(held().setId(id - 1).build());
                    }
                } else {
                    send(held().setId(id).build());
                }
        }
    }

    /** What the watch holds, with its own limits on alarms and events (the app writes the lists, never the limits). */
    private WearProtos.SEWear.Builder held() throws Exception {
        JSONObject limits = data.getJSONObject("limits");
        WearProtos.SEWear.Builder held = state.clone();
        held.getSettingMenuBuilder().getClockInfoListBuilder().setSupportMaxClocks(limits.getInt("alarms"));
        held.getSettingMenuBuilder().getEventInfoListBuilder().setSupportMaxEvents(limits.getInt("events"));
        return held;
    }

    /**
     * A setting the app wrote replaces what the watch held for it (field by field, one level
     * below the SEWear part it is in).
     */
    private void keep(WearProtos.SEWear command) {
        for (Descriptors.FieldDescriptor part : command.getAllFields().keySet()) {
            if (part.getJavaType() != Descriptors.FieldDescriptor.JavaType.MESSAGE) {
                continue;
            }
            Message given = (Message) command.getField(part);
            Message.Builder held = ((Message) state.getField(part)).toBuilder();
            for (Descriptors.FieldDescriptor field : given.getAllFields().keySet()) {
                held.setField(field, given.getField(field));
            }
            state.setField(part, held.build());
        }
    }
}
