package com.zaldevel.ble;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import com.zaldevel.ble.bean.AlexaBean;
import com.zaldevel.ble.bean.CommonReminderBean;
import com.zaldevel.ble.bean.MusicInfoBean;
import com.zaldevel.ble.bean.UserInfo;
import com.zaldevel.ble.bean.WidgetBean;
import com.zaldevel.ble.bean.WorldClockBean;
import com.zaldevel.ble.bean.WristScreenBean;
import com.zaldevel.ble.bean.berry.BerryAlbumWatchFaceEditRequestBean;
import com.zaldevel.ble.callback.BerryDialUploadListener;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zaldevel.ble.callback.ConnectSppCallback;
import com.zaldevel.ble.callback.ScanDeviceCallBack;
import com.zaldevel.ble.callback.UploadBigDataListener;
import com.zaldevel.ble.manager.ThemeManager;
import com.zaldevel.ble.parsing.ParsingStateManager;
import com.zaldevel.ble.parsing.SendCmdState;
import com.zaldevel.ble.utils.BleLogModeUtils;
import com.zaldevel.ble.utils.BleLogger;
import java.util.List;

@SuppressLint("StaticFieldLeak")
public class ControlBleTools {
    /**
     * Null until the service is bound, which is why every public method checks it before use.
     */
    BluetoothService bluetoothLeService;

    /**
     * Set user information
     *
     * @param userInfo                 UserInfo
     * @param sendCmdStateListener     Command state callback
     */
    public void setUserProfile(UserInfo userInfo, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        // Every command method starts with this guard. Without a bound service the listener gets
        // UNINITIALIZED at once, and nothing is logged or sent. A null listener is allowed.
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // The SET log mode starts before the protocol check, so it runs for both protocols.
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setUserProfile() userInfo:" + userInfo);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // The Apricot listener is keyed by the same id that is built into the command.
            // Changing one id without the other leaves the callback unmatched. It is registered
            // before the write, so it is in place before any reply can arrive.
            ParsingStateManager.addSendCmdStateListener(68,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setUserProfile(68,
                    userInfo));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry commands carry the listener with the write itself instead of registering it by
            // id. The two leading numbers are passed to the BerryCmd builder as they stand.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setUserProfile(4,
                            4, userInfo),
                    sendCmdStateListener);
        }
    }

    /**
     * Setting the Washing Reminder
     *
     * @param commonReminderBean       CommonReminderBean
     * @param sendCmdStateListener     Command state callback
     */
    public void setWashHandReminder(CommonReminderBean commonReminderBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setWashHandReminder() bean：" + commonReminderBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(475,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setWashHandReminder(475,
                    commonReminderBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setWashHandReminder(11,
                            59, commonReminderBean),
                    sendCmdStateListener);
        }
    }

    /**
     * Set the list of widget information.
     *
     * @param widgetsList                      Widget information
     * @param sendCmdStateListener             Command state callback
     */
    public void setWidgetList(List<WidgetBean> widgetsList, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setWidgetList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(166,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setWidgetList(166,
                    widgetsList));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setWidgetList(8,
                            6, widgetsList),
                    sendCmdStateListener);
        }
    }

    /**
     * Set up a list of world clock information
     *
     * @param worldClocks                      World clock information
     * @param sendCmdStateListener             Command state callback
     */
    public void setWorldClockList(List<WorldClockBean> worldClocks, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setWorldClockList()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(51,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setWorldClockList(51,
                    worldClocks));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setWorldClockList(3,
                            3, worldClocks),
                    sendCmdStateListener);
        }
    }

    /**
     * Setting the Wrist Screen Information
     *
     * @param wristScreenBean                      Wrist screen information
     * @param sendCmdStateListener                 Command state callback
     */
    public void setWristScreen(WristScreenBean wristScreenBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "setWristScreen() bean:" + wristScreenBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(209,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.setWristScreen(209,
                    wristScreenBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.setWristScreen(11,
                            1, wristScreenBean),
                    sendCmdStateListener);
        }
    }


    /**
     * Shut down the device
     *
     * @param sendCmdStateListener Command state callback
     */
    public void shutdownDevice(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        // Unlike the setters, shutdown starts no log mode before sending. The Alexa and music sync
        // methods below do the same.
        BleLogger.d("ControlBleTools", "shutdownDevice()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(26,
                    sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.shutdownDevice(26));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Berry shutdown has no payload; only the two id numbers are sent.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(
                            1,
                            10),
                    sendCmdStateListener);
        }
    }

    /**
     * Start the foreground notification of the service.
     */
    public void startForegroundNotification() {
        // Without a bound service this does nothing and gives no signal to the caller.
        if (bluetoothLeService != null) {
            bluetoothLeService.startForgeGround();
        }
    }

    /**
     * Start scanning
     * <p>
     * Results are delivered through the callback {@link ScanDeviceCallBack}.
     */
    public void startScanDevice(ScanDeviceCallBack scanDeviceCallBack) {
        // When the service is not bound, no scan starts and the callback is never called.
        if (bluetoothLeService != null) {
            BleLogger.d("ControlBleTools", "startScanDevice()");
            bluetoothLeService.scanDevice(scanDeviceCallBack);
        }
    }

    /**
     * Start uploading large data, such as OTA, agps, dial and avatar files, to the device.
     *
     * @param type       Upgrade type
     * @param fileByte   File bytes
     * @param isResumable Whether to support resuming on a breakpoint.
     * @param uploadBigDataListener Upload callback interface
     */
    public void startUploadBigData(String type, byte[] fileByte, boolean isResumable, UploadBigDataListener uploadBigDataListener) {
        // Bad input is reported through onTimeout, which is the only failure callback this
        // listener gets. Unsupported types further down use the same path.
        if (bluetoothLeService == null || type == null || fileByte == null) {
            BleLogger.e("ControlBleTools", "startUploadBigData() Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            if (uploadBigDataListener != null) {
                uploadBigDataListener.onTimeout("startUploadBigData() Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            }
            return;
        }
        BleLogger.d("ControlBleTools", "startUploadBigData() type:" + type+ ",bytesize:" + fileByte.length + ",resumable:" + isResumable);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // On Apricot, a type other than the five listed is still uploaded; it only skips
            // starting a log mode. The Berry branch below refuses anything but ota, lto, watch and
            // albumBackground.
            if (TextUtils.equals(type, "ota")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(type, "lto")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(type, "watch")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DIAL);
            } else if (TextUtils.equals(type, "avatar")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AVATAR);
            } else if (TextUtils.equals(type, "esim")){
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_ESIM);
            }
            // The resumable flag lives on the shared ThemeManager instance and stays set for later
            // Apricot uploads until another call changes it.
            ThemeManager.getInstance().isResumable = isResumable;
            // CallBackUtils holds a single upload listener, so starting a second upload before the
            // first ends replaces the first caller's listener, and the first caller hears nothing
            // more.
            CallBackUtils.uploadBigDataListener = uploadBigDataListener;
            bluetoothLeService.sendThemeByProto4(type, fileByte);
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (TextUtils.equals(type, "ota")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(type, "lto")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(type, "watch") || TextUtils.equals(type, "albumBackground")) {
                //albumBackground is the uploaded background type.
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DIAL);
            } else {
                BleLogger.e("ControlBleTools", "startUploadBigData() type:" + type + " Not supported yet！");
                if (uploadBigDataListener != null) {
                    // Berry refuses unknown types before the listener is stored, so an earlier
                    // upload's listener stays in place.
                    uploadBigDataListener.onTimeout("startUploadBigData() type:" + type + " Not supported yet！");
                }
                return;
            }
            // Berry uploads do not touch the resumable flag, so isResumable has no effect on this
            // path.
            CallBackUtils.uploadBigDataListener = uploadBigDataListener;
            bluetoothLeService.sendThemeByProto4(type, fileByte);
        }
    }

    /**
     * Start uploading large data, such as OTA devices, agps data files, etc., to the device.
     *
     * @param type                 Upgrade type
     * @param fileByte             File bytes
     * @param uploadBigDataListener Upload callback interface
     */
    public void startUploadBigDataByBerry(String type, byte[] fileByte, UploadBigDataListener uploadBigDataListener) {
        if (bluetoothLeService == null || type == null || fileByte == null) {
            BleLogger.e("ControlBleTools", "startUploadBigDataByBerry() Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            if (uploadBigDataListener != null) {
                uploadBigDataListener.onTimeout("startUploadBigDataByBerry() Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            }
            return;
        }
        BleLogger.d("ControlBleTools", "startUploadBigDataByBerry() type:" + type + ",bytesize:" + fileByte.length);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (TextUtils.equals(type, "ota")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(type, "lto")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(type, "watch")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DIAL);
            } else if (TextUtils.equals(type, "avatar")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AVATAR);
            }
            // Unlike startUploadBigData, this entry always marks the Apricot transfer as
            // resumable, and the caller cannot turn that off.
            ThemeManager.getInstance().isResumable = true;
            CallBackUtils.uploadBigDataListener = uploadBigDataListener;
            bluetoothLeService.sendThemeByProto4(type, fileByte);
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            if (TextUtils.equals(type, "ota")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(type, "lto")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(type, "watch") || TextUtils.equals(type, "albumBackground")) {
                //albumBackground is the uploaded background type.
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DIAL);
            } else {
                BleLogger.e("ControlBleTools", "startUploadBigDataByBerry() type:" + type + " Not supported yet！");
                if (uploadBigDataListener != null) {
                    uploadBigDataListener.onTimeout("startUploadBigDataByBerry() type:" + type + " Not supported yet！");
                }
                return;
            }
            CallBackUtils.uploadBigDataListener = uploadBigDataListener;
            bluetoothLeService.sendThemeByProto4(type, fileByte);
        }
    }

    /**
     * Start uploading large data to the device through Spp.
     * <p>
     * The device must be Apricot protocol
     *
     * @param type                 Upgrade type
     * @param fileByte             File byte
     * @param isResumable         Whether to support resuming on a breakpoint
     * @param uploadBigDataListener Upload callback interface
     */
    public void startUploadBigDataUseSpp(String type, byte[] fileByte, boolean isResumable, UploadBigDataListener uploadBigDataListener) {
        // The Berry check runs before the null checks, so a Berry device is refused even when type
        // or fileByte is null. A null service skips this check and is refused by the next one.
        if (bluetoothLeService != null && isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            BleLogger.e("ControlBleTools", "startUploadBigDataUseSpp()  Cancel !Not supported yet！");
            if (uploadBigDataListener != null) {
                uploadBigDataListener.onTimeout("startUploadBigDataUseSpp()  Cancel !Not supported yet！");
            }
            return;
        }
        if (bluetoothLeService == null || type == null || fileByte == null) {
            BleLogger.e("ControlBleTools", "startUploadBigDataUseSpp()  Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            if (uploadBigDataListener != null) {
                uploadBigDataListener.onTimeout("startUploadBigDataUseSpp()  Cancel ! bluetoothLeService == null || type == null || fileByte == null");
            }
            return;
        }

        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            if (TextUtils.equals(type, "ota")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_OTA);
            } else if (TextUtils.equals(type, "lto")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_AGPS);
            } else if (TextUtils.equals(type, "watch")) {
                BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_DIAL);
            }
            // Logged only on the Apricot path, after the mode log has started.
            BleLogger.d("ControlBleTools", "startUploadBigDataUseSpp() type:" + type + ",bytesize:" + fileByte.length + ",resumable:" + isResumable);
            ThemeManager.getInstance().isResumable = isResumable;
            CallBackUtils.uploadBigDataListener = uploadBigDataListener;
            // The file goes out only after the SPP link reports success. The callback is stored
            // before connectSPP() so the connection result has a callback waiting. A later call
            // replaces this callback.
            CallBackUtils.connectSppCallback = new ConnectSppCallback() {
                @Override
                public void onSuccess() {
                    bluetoothLeService.sendThemeByProtoSpp(type, fileByte);
                    BleLogger.d("ControlBleTools", "Spp连接成功");
                }

                @Override
                public void onFail() {
                    BleLogger.e("ControlBleTools", "Spp连接失败");
                    uploadBigDataListener.onTimeout("Spp connection failed");
                }
            };
            // connectSPP() is called last, after both the upload listener and the SPP callback are
            // stored.
            if (bluetoothLeService != null) {
                bluetoothLeService.connectSPP();
            }
        } else {
            // Any protocol other than Apricot or Berry ends here and is reported through
            // onTimeout.
            BleLogger.d("ControlBleTools", "startUploadBigDataUseSpp() Not supported!");
            if (uploadBigDataListener != null) {
                uploadBigDataListener.onTimeout("startUploadBigDataUseSpp() Not supported!");
            }
        }
    }

    /**
     * Start uploading a dial file for Berry protocol devices, optionally with a background image.
     * <p>
     * The device must be Berry protocol
     *
     * @param isAlbum             Is it necessary to synthesize background and album images?
     * @param fileByte            File bytes
     * @param background          Background image, may be null
     * @param requestBean         This needs to be passed in for album-type watch faces.
     * @param berryDialUploadListener Upload call interface
     */
    public void startUploadDialBigDataByBerry(boolean isAlbum, byte[] fileByte, Bitmap background, BerryAlbumWatchFaceEditRequestBean requestBean, BerryDialUploadListener berryDialUploadListener) {
        if (bluetoothLeService == null) {
            BleLogger.e("ControlBleTools", "startUploadDialBigDataByBerry() Cancel ! bluetoothLeService == null");
            if (berryDialUploadListener != null) {
                berryDialUploadListener.onTimeout("startUploadDialBigDataByBerry() Cancel ! bluetoothLeService == null");
            }
            return;
        }
        // The log handles a null fileByte (size 0) and a null background, because both may still
        // be null at this point.
        BleLogger.d("ControlBleTools", "startUploadDialBigDataByBerry() fileByte:" + (fileByte == null ? 0 : fileByte.length) + ", background:" + (background == null ? "null" : "bgWidth:" + background.getWidth() + ",bgHeight:" + background.getHeight()) + ",requestBean" + requestBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            berryDialUploadListener.onTimeout("NOT_SUPPORTED");
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Album dials take a separate path that combines fileByte with the optional background
            // and the requestBean.
            if (isAlbum) {
                // Album upload requires requestBean.
                if (requestBean == null) {
                    BleLogger.e("ControlBleTools", "startUploadDialBigDataByBerry() Cancel ! requestBean == null");
                    if (berryDialUploadListener != null) {
                        berryDialUploadListener.onTimeout("startUploadDialBigDataByBerry() Cancel ! requestBean == null");
                    }
                    return;
                }
                // The listener is stored only after requestBean passes the check, so a refused
                // album request leaves any earlier listener in place. fileByte and background are
                // passed on without a null check here.
                CallBackUtils.berryDialUploadListener = berryDialUploadListener;
                bluetoothLeService.startUploadBerryAlbumDialBigData(fileByte, background, requestBean);
            } else {
                // Upload as an ordinary dial.
                getInstance().startUploadBigDataByBerry("watch", fileByte, new UploadBigDataListener() {
                    @Override
                    public void onTimeout(String msg) {
                        if (berryDialUploadListener != null) {
                            berryDialUploadListener.onTimeout(msg);
                        }
                    }

                    @Override
                    public void onProgress(int progress, int total) {
                        if (berryDialUploadListener != null) {
                            berryDialUploadListener.onProgress(progress, total);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (berryDialUploadListener != null) {
                            berryDialUploadListener.onSuccess(BerryDialUploadListener.SucCode.SUCCESS.getCode());
                        }
                    }
                });
            }
        }


    }

    /**
     * Cancel the ECG real-time data
     *
     * @param sendCmdStateListener Command state callback
     */
    public void stopEcgMeasurement(ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogModeUtils.startModeLog(BleLogModeUtils.MODE_SET);
        BleLogger.d("ControlBleTools", "stopEcgMeasurement()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(100, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.stopEcgMeasurement(100));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            // Like shutdown, the Berry stop command carries only its ids.
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.getBerryCommonProtobufOnlyIdCmd(
                            5,
                            4),
                    sendCmdStateListener);
        }
    }

    /**
     * stop scanning
     */
    public void stopScanDevice() {
        if (bluetoothLeService != null) {
            BleLogger.d("ControlBleTools", "stopScanDevice()");
            // Does nothing when the service is not bound, so it is harmless to call when no scan
            // is running.
            bluetoothLeService.stopDevice();
        }
    }

    /**
     * Sync Alexa skill to device
     *
     * @param state                     Alexa state
     * @param alexaBean                 Alexa information
     * @param sendCmdStateListener      Command state callback
     */
    public void syncAlexaSkillToDevice(int state, AlexaBean alexaBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "syncAlexaSkillToDevice()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            // All three Alexa calls use id 4353, so each one registers its listener under the same
            // key.
            ParsingStateManager.addSendCmdStateListener(4353, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.syncAlexaSkillToDevice(4353, state, alexaBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.syncAlexaSkillToDevice(
                            13,
                            0,
                            state, alexaBean),
                    sendCmdStateListener);
        }
    }

    /**
     * Sync Alexa status to device
     *
     * @param state                     Alexa state
     * @param sendCmdStateListener      Command state callback
     */
    public void syncAlexaStatusToDevice(int state, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "syncAlexaStatusToDevice()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4353, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.syncAlexaStatusToDevice(4353, state));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.syncAlexaStatusToDevice(
                            13,
                            0,
                            state),
                    sendCmdStateListener);
        }
    }

    /**
     * Synchronize Alexa broadcast text to the device
     *
     * @param speakingText              Speech text
     * @param requestText               Request text
     * @param responseText              Response text
     * @param sendCmdStateListener      Command state callback
     */
    public void syncAlexaTextToDevice(String speakingText, String requestText, String responseText, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "syncAlexaTextToDevice()");
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(4353, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.syncAlexaTextToDevice(4353, speakingText, requestText, responseText));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.syncAlexaTextToDevice(
                            13,
                            0,
                            speakingText, requestText, responseText),
                    sendCmdStateListener);
        }
    }

    /**
     * Sync Music Information to Device
     *
     * @param musicInfoBean                 Music information
     * @param sendCmdStateListener          Command state callback
     */
    public void syncMusicInfo(MusicInfoBean musicInfoBean, ParsingStateManager.SendCmdStateListener sendCmdStateListener) {
        if (bluetoothLeService == null) {
            if (sendCmdStateListener != null) {
                sendCmdStateListener.onState(SendCmdState.UNINITIALIZED);
            }
            return;
        }
        BleLogger.d("ControlBleTools", "syncMusicInfo() musiceInfoBean:" + musicInfoBean);
        if (isApricotProtocol(bluetoothLeService.getBindProtocol())) {
            ParsingStateManager.addSendCmdStateListener(195, sendCmdStateListener);
            bluetoothLeService.writeCmd(BleCmd.syncMusicInfo(195, musicInfoBean));
        } else if (isBerryProtocol(bluetoothLeService.getBindProtocol())) {
            bluetoothLeService.writeBerryCmd(BleCmd.BerryCmd.syncMusicInfo(10, 3, musicInfoBean), sendCmdStateListener);
        }
    }


}
