/*
 * Turns a rendered dial preview into a binary dial package for a watch, or into a config-only
 * result when nothing needs sending. onDialPreview checks the preview and the watch version, then
 * builds a header from the dial id and name. It compares MD5s of the backgrounds, the functions
 * binary, the number or pointer binary and the preview with the file configs in the shared
 * DiyWatchFaceConfigBean to decide which files to include. Each included file gets a 32-byte file
 * info in the header and its bytes in a data list, and the config bean is rewritten to match. The
 * joined bytes pass through LzoUtils.mergeDialFile and reach DiyDialDataCallBack on a main-looper
 * Handler shared via DiyDialUtilsFather.
 */
package com.zaldevel.ble.custom;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaldevel.ble.bean.DiyWatchFaceConfigBean;
import com.zaldevel.ble.bean.diydial.NewDiyParamsBean;
import com.zaldevel.ble.bean.diydial.NewZhDiyDialBean;
import com.zaldevel.ble.callback.DiyDialDataCallBack;
import com.zaldevel.ble.callback.DiyDialPreviewCallBack;
import com.zaldevel.ble.custom.colckvff.ImageUtils;
import com.zaldevel.ble.utils.BleUtils;
import com.zaldevel.ble.utils.lzo.BmpCompressionUtils;
import com.zaldevel.ble.utils.lzo.LzoCrcUtils;
import com.zaldevel.ble.utils.lzo.LzoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the preview result of a DIY dial render and passes either the built package or an error
 * to the DiyDialDataCallBack given at construction.
 */
class DiyDialPreviewCallBackImpl implements DiyDialPreviewCallBack {
    /**
     * Supplies the dial id, name, watch version, thumbnail size and preview offset used in the
     * header and in the preview file.
     */
    final NewZhDiyDialBean newZhDiyDialBean;
    /**
     * Holds the resources and the stored config; onDialPreview may replace its background list and
     * rewrites the file configs in its DiyWatchFaceConfigBean, so the caller sees those changes
     * afterwards.
     */
    final NewDiyParamsBean newDiyParamsBean;
    /**
     * May be null; every use is guarded, so a null callback drops the result.
     */
    final DiyDialDataCallBack callBack;

    DiyDialPreviewCallBackImpl(NewZhDiyDialBean newZhDiyDialBean, NewDiyParamsBean newDiyParamsBean,
            DiyDialDataCallBack callBack) {
        this.newZhDiyDialBean = newZhDiyDialBean;
        this.newDiyParamsBean = newDiyParamsBean;
        this.callBack = callBack;
    }

    /**
     * Builds the package in one pass: validate, encode images, count changed files, lay out header
     * and data, update the config, then post the result. Most error paths post to the handler, but
     * an unsupported version calls onError directly on the calling thread.
     */
    @Override
    public void onDialPreview(Bitmap bitmap) {
        // A null or zero-sized preview skips all work and only posts an error.
        if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
            int watchVersion = this.newZhDiyDialBean.getWatchVersion();
            // Only versions 1 and 2 have an image encoder below, so any other value ends here.
            if (watchVersion != 1 && watchVersion != 2) {
                if (this.callBack != null) {
                    this.callBack.onError("version not support:" + watchVersion);
                }

            } else {
                // headerList collects the fixed header, the file infos and the padding in output
                // order. dataList collects the file bodies and is appended to headerList at the
                // end, so each data offset is computed from the sizes of both lists.
                List<byte[]> headerList = new ArrayList<>();
                List<byte[]> dataList = new ArrayList<>();
                byte[] idBytes = BleUtils.string2Bytes(this.newZhDiyDialBean.getId());
                // The id must convert to bytes and fit in 20 bytes; otherwise an id error is
                // posted and nothing is built.
                if (idBytes != null && idBytes.length <= 20) {
                    // Fixed 20-byte field: a 6-byte id fills bytes 0 to 5, and bytes 6 to 19 stay
                    // zero.
                    byte[] idField = new byte[20];
                    System.arraycopy(idBytes, 0, idField, 0, idBytes.length);
                    headerList.add(idField);
                    byte[] nameBytes = BleUtils.string2Bytes(this.newZhDiyDialBean.getWatchName());
                    // Fixed 80-byte name field: longer names are cut at 80 bytes, and shorter ones
                    // are zero-filled.
                    byte[] nameField = new byte[80];
                    if (nameBytes.length > 80) {
                        System.arraycopy(nameBytes, 0, nameField, 0, 80);
                    } else {
                        System.arraycopy(nameBytes, 0, nameField, 0, nameBytes.length);
                    }

                    headerList.add(nameField);
                    // The background list is replaced by subBitmapList when it exceeds the limit
                    // for the rule count: more than 1 with rule count 1, more than 3 with rule
                    // count 2. Other rule counts keep the list as is. This runs before any MD5 is
                    // taken, so only the kept backgrounds are compared and sent.
                    if (this.newDiyParamsBean.getDiyWatchFaceConfigBean().getRuleCount() == 1) {
                        if (this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size() > 1) {
                            this.newDiyParamsBean.getBackgroundResBean().setBackgrounds(DiyDialUtilsFather.subBitmapList(this.newDiyParamsBean.getBackgroundResBean().getBackgrounds(), 1));
                        }
                    } else if (this.newDiyParamsBean.getDiyWatchFaceConfigBean().getRuleCount() == 2 && this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size() > 3) {
                        this.newDiyParamsBean.getBackgroundResBean().setBackgrounds(DiyDialUtilsFather.subBitmapList(this.newDiyParamsBean.getBackgroundResBean().getBackgrounds(), 3));
                    }

                    // These three collections are indexed by background position and are read
                    // again by index when file infos and config entries are written.
                    String[] backgroundMd5s = new String[this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size()];
                    List<byte[]> backgroundMd5Bytes = new ArrayList<>();
                    List<byte[]> backgroundImgData = new ArrayList<>();

                    for (int index = 0; index < this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size(); ++index) {
                        Bitmap background = (Bitmap) this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().get(index);
                        // MD5s are taken from the background before the overlay is drawn, so they
                        // describe the background without the overlay.
                        backgroundMd5s[index] = DiyDialUtils.getDiyBitmapMd5String(background);
                        backgroundMd5Bytes.add(DiyDialUtils.getDiyBitmapMd5Bytes(background));
                        // When an overlay is set, it is combined onto the background at position
                        // 0,0, and only the combined image is encoded.
                        if (this.newDiyParamsBean.getBackgroundResBean().getBackgroundOverlay() != null) {
                            background = CustomClockSubUtils.combineBitmap(background, this.newDiyParamsBean.getBackgroundResBean().getBackgroundOverlay(), 0, 0);
                        }

                        byte[] imgData;
                        // Version 1 encodes through BmpCompressionUtils and version 2 through
                        // ImageUtils.getBitmapAlphaPix. The null branch is not reached, because
                        // other versions were rejected above.
                        if (watchVersion == 1) {
                            imgData = BmpCompressionUtils.getImgData(background);
                        } else if (watchVersion == 2) {
                            imgData = ImageUtils.getBitmapAlphaPix(background);
                        } else {
                            imgData = null;
                        }

                        if (imgData != null) {
                            backgroundImgData.add(imgData);
                        }
                    }

                    // number of files to be sent
                    int fileCount;
                    boolean backgroundCountChanged;
                    boolean backgroundChanged;
                    // Stored background files are used only when the config bean carries the same
                    // id as this dial. Without them, every background is counted and marked
                    // changed.
                    DiyWatchFaceConfigBean.WatchFaceFileConfig backgroundFileConfig = this.newDiyParamsBean.getDiyWatchFaceConfigBean().getBackgroundFileConfig();
                    if (backgroundFileConfig != null && backgroundFileConfig.getWatchFaceFiles() != null && !backgroundFileConfig.getWatchFaceFiles().isEmpty() && TextUtils.equals(this.newZhDiyDialBean.getId(), this.newDiyParamsBean.getDiyWatchFaceConfigBean().getId())) {
                        // Same count: each background's MD5 is checked case-insensitively against
                        // the stored file's MD5 at the same index. The first mismatch marks the
                        // whole background set changed and adds all backgrounds to the count once.
                        if (backgroundFileConfig.getWatchFaceFiles().size() == this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size()) {
                            fileCount = 0;
                            backgroundChanged = false;
                            for (int index = 0; index < this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size(); ++index) {
                                for (int fileIndex = 0; fileIndex < backgroundFileConfig.getWatchFaceFiles().size(); ++fileIndex) {
                                    if (!backgroundChanged && fileIndex == index) {
                                        DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile file = (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile) backgroundFileConfig.getWatchFaceFiles().get(fileIndex);
                                        if (!TextUtils.equals(backgroundMd5s[index].toUpperCase(), file.getFileMd5().toUpperCase())) {
                                            // Example: with 3 backgrounds and a mismatch at index
                                            // 1, fileCount becomes 3, and later indexes are not
                                            // compared because backgroundChanged is already true.
                                            fileCount += this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size();
                                            backgroundChanged = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Equal counts leave backgroundCountChanged false, so the functions,
                            // number and preview checks may still reuse their stored files.
                            backgroundCountChanged = false;
                        } else {
                            // A different background count marks the count as changed, which
                            // forces the functions, number and preview checks below into their
                            // resend branches.
                            fileCount = this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size();
                            backgroundCountChanged = true;
                            backgroundChanged = true;
                        }
                    } else {
                        // With no usable stored config or a different config id, all backgrounds
                        // are sent. backgroundCountChanged stays false, so the other parts still
                        // run their own checks.
                        fileCount = this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size();
                        backgroundCountChanged = false;
                        backgroundChanged = true;
                    }

                    byte[] functionsBin = this.newDiyParamsBean.getFunctionsResBean().getFunctionsBin();
                    DiyWatchFaceConfigBean.WatchFaceFileConfig functionsFileConfig = this.newDiyParamsBean.getDiyWatchFaceConfigBean().getFunctionsFileConfig();
                    boolean functionsChanged;
                    // Functions are reused only when the background count is unchanged, a stored
                    // file list exists and the ids match; otherwise one file is counted.
                    if (!backgroundCountChanged && functionsFileConfig != null && functionsFileConfig.getWatchFaceFiles() != null && !functionsFileConfig.getWatchFaceFiles().isEmpty() && TextUtils.equals(this.newZhDiyDialBean.getId(), this.newDiyParamsBean.getDiyWatchFaceConfigBean().getId())) {
                        functionsChanged = false;
                        for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile file : functionsFileConfig.getWatchFaceFiles()) {
                            // Only the stored entry whose file number equals the used file number
                            // is compared, and the loop stops at it. If no entry matches,
                            // functionsChanged stays false and nothing is added.
                            if (functionsFileConfig.getUsedFileNumber() != file.getFileNumber()) {
                                continue;
                            }

                            // The MD5 of functionsBin is turned into hex and compared with the
                            // stored MD5 in upper case; a difference adds one file.
                            if (!TextUtils.equals(DiyDialUtilsFather.bytes2HexString(BleUtils.getBytesMD5(functionsBin)), file.getFileMd5().toUpperCase())) {
                                fileCount++;
                                functionsChanged = true;
                            }
                            break;
                        }
                    } else {
                        fileCount++;
                        functionsChanged = true;
                    }

                    byte[] numberBin;
                    // With number resources, the number binary is patched and sent. Without them,
                    // the style binary is sent in its place and matched against the pointer
                    // config.
                    if (this.newDiyParamsBean.getNumberResBean() != null) {
                        numberBin = this.newDiyParamsBean.getNumberResBean().getNumberBin();
                        if (this.newDiyParamsBean.getNumberResBean().getTextInfos() != null && !this.newDiyParamsBean.getNumberResBean().getTextInfos().isEmpty()) {
                            // Each text info writes into numberBin at addresses it supplies: red,
                            // green and blue at colorAddr to colorAddr+2, a 2-byte left value at
                            // leftAddr, a 2-byte top value at topAddr and one byte at
                            // isDisableAddr. The patch runs before the MD5 below, so the
                            // comparison sees the patched bytes.
                            for (NewZhDiyDialBean.NumbersBean.LocationInfo.TextInfo textInfo : this.newDiyParamsBean.getNumberResBean().getTextInfos()) {
                                numberBin[textInfo.getColorAddr()] = BleUtils.int2Bytes(this.newDiyParamsBean.getNumberResBean().getRed(), 1, false)[0];
                                numberBin[textInfo.getColorAddr() + 1] = BleUtils.int2Bytes(this.newDiyParamsBean.getNumberResBean().getGreen(), 1, false)[0];
                                numberBin[textInfo.getColorAddr() + 2] = BleUtils.int2Bytes(this.newDiyParamsBean.getNumberResBean().getBlue(), 1, false)[0];
                                byte[] leftBytes = BleUtils.int2Bytes(textInfo.getLeftValue(), 2, false);
                                numberBin[textInfo.getLeftAddr()] = leftBytes[0];
                                numberBin[textInfo.getLeftAddr() + 1] = leftBytes[1];
                                byte[] topBytes = BleUtils.int2Bytes(textInfo.getTopValue(), 2, false);
                                numberBin[textInfo.getTopAddr()] = topBytes[0];
                                numberBin[textInfo.getTopAddr() + 1] = topBytes[1];
                                // The disable byte is inverted: an isDisable value of 0 writes 1,
                                // and any other value writes 0.
                                byte[] disableBytes = BleUtils.int2Bytes(textInfo.getIsDisableValue() == 0 ? 1 : 0, 1, false);
                                numberBin[textInfo.getIsDisableAddr()] = disableBytes[0];
                            }
                        }
                    } else {
                        numberBin = this.newDiyParamsBean.getStyleResBean().getStyleBin();
                    }

                    // The config chosen here must match the binary chosen above, since its stored
                    // MD5 is compared with that binary.
                    DiyWatchFaceConfigBean.WatchFaceFileConfig numberFileConfig;
                    if (this.newDiyParamsBean.getNumberResBean() != null) {
                        numberFileConfig = this.newDiyParamsBean.getDiyWatchFaceConfigBean().getNumberFileConfig();
                    } else {
                        numberFileConfig = this.newDiyParamsBean.getDiyWatchFaceConfigBean().getPointerFileConfig();
                    }

                    boolean numberChanged;
                    if (!backgroundCountChanged && numberFileConfig != null && numberFileConfig.getWatchFaceFiles() != null && !numberFileConfig.getWatchFaceFiles().isEmpty() && TextUtils.equals(this.newZhDiyDialBean.getId(), this.newDiyParamsBean.getDiyWatchFaceConfigBean().getId())) {
                        numberChanged = false;
                        for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile file : numberFileConfig.getWatchFaceFiles()) {
                            if (numberFileConfig.getUsedFileNumber() != file.getFileNumber()) {
                                continue;
                            }

                            if (!TextUtils.equals(DiyDialUtilsFather.bytes2HexString(BleUtils.getBytesMD5(numberBin)), file.getFileMd5().toUpperCase())) {
                                // Two files are counted because a change sends both the used file
                                // info and an empty partner file info.
                                fileCount += 2;
                                numberChanged = true;
                            }
                            break;
                        }
                    } else {
                        fileCount += 2;
                        numberChanged = true;
                    }

                    // MD5s are taken from the full-size preview, while the data sent is the
                    // preview scaled to the width and height from getDiyThumbnailWH.
                    String previewMd5 = DiyDialUtils.getDiyBitmapMd5String(bitmap);
                    byte[] previewMd5Bytes = DiyDialUtils.getDiyBitmapMd5Bytes(bitmap);
                    Bitmap previewBitmap = CustomClockSubUtils.zoomImg(bitmap, this.newZhDiyDialBean.getDiyThumbnailWH()[0], this.newZhDiyDialBean.getDiyThumbnailWH()[1]);
                    byte[] previewData;
                    if (watchVersion == 1) {
                        previewData = BmpCompressionUtils.getImgData(previewBitmap);
                    } else if (watchVersion == 2) {
                        previewData = ImageUtils.getBitmapAlphaPix(previewBitmap);
                    } else {
                        previewData = null;
                    }

                    boolean previewChanged = false;
                    // previewData is null only for versions other than 1 and 2, which never reach
                    // this point, so this block always runs.
                    if (previewData != null) {
                        DiyWatchFaceConfigBean.WatchFaceFileConfig previewFileConfig = this.newDiyParamsBean.getDiyWatchFaceConfigBean().getPreviewFileConfig();
                        if (!backgroundCountChanged && previewFileConfig != null && previewFileConfig.getWatchFaceFiles() != null && !previewFileConfig.getWatchFaceFiles().isEmpty() && TextUtils.equals(this.newZhDiyDialBean.getId(), this.newDiyParamsBean.getDiyWatchFaceConfigBean().getId())) {
                            // Finds the stored entry for the used file number; when none exists,
                            // the preview is not resent.
                            DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile usedFile = null;
                            for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile file : previewFileConfig.getWatchFaceFiles()) {
                                if (previewFileConfig.getUsedFileNumber() == file.getFileNumber()) {
                                    usedFile = file;
                                    break;
                                }
                            }

                            // the preview is only resent when it differs and the background or number changed
                            if (usedFile != null && !TextUtils.equals(previewMd5, usedFile.getFileMd5().toUpperCase()) && (backgroundChanged || numberChanged)) {
                                fileCount++;
                                previewChanged = true;
                            }
                        } else {
                            fileCount++;
                            previewChanged = true;
                        }
                    }

                    // Header flag byte: 1 only when all four kinds of file are being sent, else 0.
                    headerList.add(new byte[]{(byte) (functionsChanged && numberChanged && previewChanged && backgroundChanged ? 1 : 0)});
                    headerList.add(new byte[]{(byte) watchVersion});
                    // The count is written as one byte, so the cast keeps only the low 8 bits of
                    // fileCount.
                    headerList.add(new byte[]{(byte) fileCount});
                    // version 2 aligns the file data to 4 bytes
                    int paddingLength;
                    int remainder;
                    // Every file-info term is a multiple of 32, so only the fixed header decides
                    // the remainder. The header is 20 + 80 + 3 flag bytes = 103, and the length
                    // field adds 4 to give 107. Since 107 % 4 = 3, paddingLength is 1 on version
                    // 2.
                    if (watchVersion == 2 && (remainder = (BinUtils.getBytesLen(headerList) + 4 + (functionsChanged ? 32 : 0) + (numberChanged ? 32 : 0) + (previewChanged ? 32 : 0) + (backgroundChanged ? 32 : 0)) % 4) != 0) {
                        paddingLength = 4 - remainder;
                    } else {
                        paddingLength = 0;
                    }

                    // each file info entry takes 32 bytes
                    int fileInfoLength = fileCount * 32;
                    // The length field holds the offset where the data starts: the bytes so far,
                    // the field itself, all file infos and the padding. Example: with one
                    // background, functions, number (2 infos) and preview, fileCount is 5 and
                    // fileInfoLength is 160, so the value is 107 + 160 + 1 = 268 on version 2.
                    headerList.add(BleUtils.int2Bytes(BinUtils.getBytesLen(headerList) + 4 + fileInfoLength + paddingLength, 4, false));
                    // headerLength is captured before any file info is added, so each data offset
                    // below is headerLength + fileInfoLength + paddingLength + the bytes already
                    // in dataList.
                    int headerLength = BinUtils.getBytesLen(headerList);
                    if (backgroundChanged) {
                        int fileNumber;
                        // File numbers run from 1 to n in background order; the loop advances by
                        // assigning index = fileNumber.
                        for (int index = 0; index < this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size(); index = fileNumber) {
                            fileNumber = index + 1;
                            int width = ((Bitmap) this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().get(index)).getWidth();
                            int height = ((Bitmap) this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().get(index)).getHeight();
                            // A zero-sized background gets no file info and no data.
                            if (width != 0 && height != 0) {
                                // Each background body is an image header followed by the encoded
                                // pixels. The CRC covers both and the size is their sum, while the
                                // MD5 is the one taken from the background before the overlay.
                                byte[] imageHeader = DiyDialUtilsFather.getImageHeader(0, 0, width, height, backgroundImgData.get(index).length);
                                headerList.add(DiyDialUtilsFather.getFileInfo(2, fileNumber, false, true, LzoCrcUtils.getCRCNew32(BleUtils.byteMerger(imageHeader, backgroundImgData.get(index))), backgroundMd5Bytes.get(index), backgroundImgData.get(index).length + imageHeader.length, fileInfoLength + headerLength + BinUtils.getBytesLen(dataList) + paddingLength));
                                dataList.add(imageHeader);
                                dataList.add(backgroundImgData.get(index));
                            }
                        }

                        // The background config is rebuilt rather than merged: its entry list is
                        // cleared and one entry per background is added. The used file number
                        // stays as it was, unless it was 0, in which case it becomes 1.
                        DiyWatchFaceConfigBean.WatchFaceFileConfig newBackgroundFileConfig = this.newDiyParamsBean.getDiyWatchFaceConfigBean().getBackgroundFileConfig();
                        if (newBackgroundFileConfig == null) {
                            newBackgroundFileConfig = new DiyWatchFaceConfigBean.WatchFaceFileConfig();
                        }

                        newBackgroundFileConfig.setWatchFaceNumber(this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size());
                        newBackgroundFileConfig.setUsedFileNumber(newBackgroundFileConfig.getUsedFileNumber() == 0 ? 1 : newBackgroundFileConfig.getUsedFileNumber());
                        if (newBackgroundFileConfig.getWatchFaceFiles() == null) {
                            newBackgroundFileConfig.setWatchFaceFiles(new ArrayList<>());
                        }

                        newBackgroundFileConfig.getWatchFaceFiles().clear();
                        for (int index = 0; index < this.newDiyParamsBean.getBackgroundResBean().getBackgrounds().size(); index = fileNumber) {
                            fileNumber = index + 1;
                            DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile file = new DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile();
                            file.setFileNumber(fileNumber);
                            // The stored size is the encoded pixel length without the image
                            // header.
                            file.setFileSize(backgroundImgData.get(index).length);
                            file.setFileMd5(backgroundMd5s[index]);
                            file.setBackgroundOverlayMd5(DiyDialUtils.getDiyBitmapMd5String(this.newDiyParamsBean.getBackgroundResBean().getBackgroundOverlay()));
                            // A colour is recorded only when a colour list has an entry at this
                            // index that holds exactly three values.
                            List<int[]> backgroundColors = this.newDiyParamsBean.getBackgroundResBean().getBackgroundColors();
                            if (backgroundColors != null && index < backgroundColors.size()) {
                                int[] rgb = (int[]) backgroundColors.get(index);
                                if (rgb.length == 3) {
                                    file.setBackgroundColorHex(DiyDialUtils.getRGBValueByColor(rgb[0], rgb[1], rgb[2]));
                                }
                            }

                            newBackgroundFileConfig.getWatchFaceFiles().add(file);
                        }

                        this.newDiyParamsBean.getDiyWatchFaceConfigBean().setBackgroundFileConfig(newBackgroundFileConfig);
                    }

                    // Functions are sent as file type 4, file number 101, with no image header;
                    // the body is functionsBin as it is.
                    if (functionsChanged) {
                        headerList.add(DiyDialUtilsFather.getFileInfo(4, 101, false, true, LzoCrcUtils.getCRCNew32(functionsBin), BleUtils.getBytesMD5(functionsBin), functionsBin.length, fileInfoLength + headerLength + BinUtils.getBytesLen(dataList) + paddingLength));
                        dataList.add(functionsBin);
                        if (functionsFileConfig == null) {
                            functionsFileConfig = new DiyWatchFaceConfigBean.WatchFaceFileConfig();
                        }

                        if (functionsFileConfig.getWatchFaceFiles() == null) {
                            functionsFileConfig.setWatchFaceFiles(new ArrayList<>());
                        }

                        // An empty list gets one new entry, so the config describes at least one
                        // file.
                        if (functionsFileConfig.getWatchFaceFiles().isEmpty()) {
                            functionsFileConfig.getWatchFaceFiles().add(new DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile());
                        }

                        functionsFileConfig.setWatchFaceNumber(functionsFileConfig.getWatchFaceFiles().size());
                        functionsFileConfig.setUsedFileNumber(101);
                        // Only entries numbered 0 or 101 are overwritten; entries with other
                        // numbers are kept unchanged.
                        for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile file : functionsFileConfig.getWatchFaceFiles()) {
                            if (file.getFileNumber() != 0 && file.getFileNumber() != 101) {
                                continue;
                            }

                            file.setFileNumber(101);
                            file.setFileSize(functionsBin.length);
                            file.setFileMd5(DiyDialUtilsFather.bytes2HexString(BleUtils.getBytesMD5(functionsBin)));
                        }

                        this.newDiyParamsBean.getDiyWatchFaceConfigBean().setFunctionsFileConfig(functionsFileConfig);
                    }

                    if (numberChanged) {
                        NewDiyParamsBean.NumberResBean numberResBean = this.newDiyParamsBean.getNumberResBean();
                        // number dial uses file 121, pointer dial uses file 111; the other one is sent empty
                        int usedFileNumber = 111;
                        int emptyFileType = 5;
                        int emptyFileNumber = 121;
                        // File types follow the resource kind. Number resources send type 6 as the
                        // used file and an empty type 5 as the partner. Otherwise type 5 is the
                        // used file and type 6 the empty partner.
                        int fileType;
                        if (numberResBean != null) {
                            usedFileNumber = 121;
                            emptyFileNumber = 111;
                            fileType = 6;
                        } else {
                            emptyFileType = 6;
                            fileType = 5;
                        }

                        byte[] crcNew32 = LzoCrcUtils.getCRCNew32(numberBin);
                        byte[] bytesMD5 = BleUtils.getBytesMD5(numberBin);
                        int length = numberBin.length;
                        int dataStart = fileInfoLength + headerLength;
                        headerList.add(DiyDialUtilsFather.getFileInfo(fileType, usedFileNumber, false, true, crcNew32, bytesMD5, length, BinUtils.getBytesLen(dataList) + dataStart + paddingLength));
                        dataList.add(numberBin);
                        // The empty partner info has zero size, zero CRC and zero MD5. Its offset
                        // points just past numberBin, since numberBin is already in dataList.
                        headerList.add(DiyDialUtilsFather.getFileInfo(emptyFileType, emptyFileNumber, false, false, new byte[]{0, 0, 0, 0}, new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0, dataStart + BinUtils.getBytesLen(dataList) + paddingLength));
                        // This follows the same rebuild rule as the functions config: create it
                        // when missing, ensure one entry, then overwrite entries numbered 0 or the
                        // used file number.
                        if (numberFileConfig == null) {
                            numberFileConfig = new DiyWatchFaceConfigBean.WatchFaceFileConfig();
                        }

                        if (numberFileConfig.getWatchFaceFiles() == null) {
                            numberFileConfig.setWatchFaceFiles(new ArrayList<>());
                        }

                        if (numberFileConfig.getWatchFaceFiles().isEmpty()) {
                            numberFileConfig.getWatchFaceFiles().add(new DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile());
                        }

                        numberFileConfig.setWatchFaceNumber(numberFileConfig.getWatchFaceFiles().size());
                        numberFileConfig.setUsedFileNumber(usedFileNumber);
                        for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile file : numberFileConfig.getWatchFaceFiles()) {
                            if (file.getFileNumber() != 0 && file.getFileNumber() != usedFileNumber) {
                                continue;
                            }

                            file.setFileNumber(usedFileNumber);
                            file.setFileSize(numberBin.length);
                            file.setFileMd5(DiyDialUtilsFather.bytes2HexString(BleUtils.getBytesMD5(numberBin)));
                            // Font MD5, location MD5 and colour are stored only for number dials.
                            if (this.newDiyParamsBean.getNumberResBean() != null) {
                                file.setNumberFontMd5(this.newDiyParamsBean.getNumberResBean().getFontMD5());
                                file.setNumberLocationMd5(this.newDiyParamsBean.getNumberResBean().getLocationMD5());
                                file.setNumberColorHex(DiyDialUtils.getRGBValueByColor(this.newDiyParamsBean.getNumberResBean().getRed(), this.newDiyParamsBean.getNumberResBean().getGreen(), this.newDiyParamsBean.getNumberResBean().getBlue()));
                            }
                        }

                        // The config not in use is replaced with a new WatchFaceFileConfig, so
                        // only the kind just sent keeps its rebuilt entries.
                        if (this.newDiyParamsBean.getNumberResBean() != null) {
                            this.newDiyParamsBean.getDiyWatchFaceConfigBean().setNumberFileConfig(numberFileConfig);
                            this.newDiyParamsBean.getDiyWatchFaceConfigBean().setPointerFileConfig(new DiyWatchFaceConfigBean.WatchFaceFileConfig());
                        } else {
                            this.newDiyParamsBean.getDiyWatchFaceConfigBean().setPointerFileConfig(numberFileConfig);
                            this.newDiyParamsBean.getDiyWatchFaceConfigBean().setNumberFileConfig(new DiyWatchFaceConfigBean.WatchFaceFileConfig());
                        }
                    }

                    if (previewChanged) {
                        int width = previewBitmap.getWidth();
                        int height = previewBitmap.getHeight();
                        // The preview image header carries the offset from
                        // getDiyDialPreviewOffsetWH, whereas backgrounds use 0,0. The preview is
                        // file type 3, file number 51.
                        byte[] imageHeader = DiyDialUtilsFather.getImageHeader(this.newZhDiyDialBean.getDiyDialPreviewOffsetWH()[0], this.newZhDiyDialBean.getDiyDialPreviewOffsetWH()[1], width, height, previewData.length);
                        headerList.add(DiyDialUtilsFather.getFileInfo(3, 51, false, true, LzoCrcUtils.getCRCNew32(BleUtils.byteMerger(imageHeader, previewData)), previewMd5Bytes, previewData.length + imageHeader.length, fileInfoLength + headerLength + BinUtils.getBytesLen(dataList) + paddingLength));
                        dataList.add(imageHeader);
                        dataList.add(previewData);

                        DiyWatchFaceConfigBean.WatchFaceFileConfig previewFileConfig = this.newDiyParamsBean.getDiyWatchFaceConfigBean().getPreviewFileConfig();
                        if (previewFileConfig == null) {
                            previewFileConfig = new DiyWatchFaceConfigBean.WatchFaceFileConfig();
                        }

                        if (previewFileConfig.getWatchFaceFiles() == null) {
                            previewFileConfig.setWatchFaceFiles(new ArrayList<>());
                        }

                        if (previewFileConfig.getWatchFaceFiles().isEmpty()) {
                            previewFileConfig.getWatchFaceFiles().add(new DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile());
                        }

                        previewFileConfig.setWatchFaceNumber(previewFileConfig.getWatchFaceFiles().size());
                        previewFileConfig.setUsedFileNumber(51);
                        for (DiyWatchFaceConfigBean.WatchFaceFileConfig.WatchFaceFile file : previewFileConfig.getWatchFaceFiles()) {
                            if (file.getFileNumber() != 0 && file.getFileNumber() != 51) {
                                continue;
                            }

                            file.setFileNumber(51);
                            file.setFileSize(previewData.length);
                            file.setFileMd5(DiyDialUtils.getDiyBitmapMd5String(previewBitmap));
                        }

                        this.newDiyParamsBean.getDiyWatchFaceConfigBean().setPreviewFileConfig(previewFileConfig);
                    }

                    // Padding goes into headerList after the last file info, and dataList is
                    // appended later. The padding therefore sits between the file infos and
                    // the data, as the offsets assume.
                    if (paddingLength > 0) {
                        for (int index = 0; index < paddingLength; index++) {
                            headerList.add(new byte[1]);
                        }
                    }

                    if (dataList.size() > 0) {
                        headerList.addAll(dataList);
                    }

                    // Final layout: fixed header, length field, file infos, padding, then the file
                    // bodies in the same order as their infos.
                    byte[] dialData = BinUtils.byteMergerList(headerList);
                    // Both flags are set before posting, and the posted task reads isNotNeedFile
                    // back from the bean to choose its branch.
                    this.newDiyParamsBean.getDiyWatchFaceConfigBean().setAllFiles(functionsChanged && numberChanged && previewChanged && backgroundChanged);
                    this.newDiyParamsBean.getDiyWatchFaceConfigBean().setNotNeedFile(!functionsChanged && !numberChanged && !previewChanged && !backgroundChanged);
                    // The handler is created lazily on the main looper and stored in
                    // DiyDialUtilsFather, so later calls reuse it.
                    if (DiyDialUtilsFather.getHandler() == null) {
                        DiyDialUtilsFather.setHandler(new Handler(Looper.getMainLooper()));
                    }

                    Handler handler = DiyDialUtilsFather.getHandler();
                    NewDiyParamsBean paramsBean = this.newDiyParamsBean;
                    DiyDialDataCallBack dataCallBack = this.callBack;
                    NewZhDiyDialBean dialBean = this.newZhDiyDialBean;
                    // The callback runs on the main thread, and mergeDialFile also runs there
                    // inside the posted task.
                    handler.post(() -> {
                        // When nothing changed, only the updated config is reported and no dial
                        // data is produced.
                        if (paramsBean.getDiyWatchFaceConfigBean().isNotNeedFile()) {
                            if (dataCallBack != null) {
                                dataCallBack.onChangeConfig(paramsBean.getDiyWatchFaceConfigBean());
                            }
                        } else {
                            byte[] mergedData = LzoUtils.getInstant().mergeDialFile(dialData);
                            if (dataCallBack != null) {
                                dataCallBack.onDialData(dialBean.getId(), mergedData, paramsBean.getDiyWatchFaceConfigBean());
                            }
                        }
                    });
                } else {
                    // Reached when the id cannot be converted or is longer than 20 bytes; the
                    // error is posted like the other results.
                    if (DiyDialUtilsFather.getHandler() == null) {
                        DiyDialUtilsFather.setHandler(new Handler(Looper.getMainLooper()));
                    }

                    Handler handler = DiyDialUtilsFather.getHandler();
                    DiyDialDataCallBack dataCallBack = this.callBack;
                    NewZhDiyDialBean dialBean = this.newZhDiyDialBean;
                    handler.post(() -> {
                        if (dataCallBack != null) {
                            dataCallBack.onError("illegal parameter: JsonStr id error: id = " + dialBean.getId());
                        }

                    });
                }
            }

        } else {
            // The handler is set up the same lazy way as above, and the preview error is posted
            // rather than called directly.
            if (DiyDialUtilsFather.getHandler() == null) {
                DiyDialUtilsFather.setHandler(new Handler(Looper.getMainLooper()));
            }

            Handler handler = DiyDialUtilsFather.getHandler();
            DiyDialDataCallBack dataCallBack = this.callBack;
            handler.post(() -> {
                if (dataCallBack != null) {
                    dataCallBack.onError("preview is null or width == 0 or height == 0");
                }
            });
        }
    }

    /**
     * Passes errors from the preview step straight to the data callback on the caller's thread,
     * without the handler.
     */
    @Override
    public void onError(String message) {
        if (this.callBack != null) {
            this.callBack.onError(message);
        }

    }
}
