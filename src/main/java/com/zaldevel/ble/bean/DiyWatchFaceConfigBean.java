/*
 * Holds a watch face configuration exchanged as WatchFaceProtos messages and converts it in both
 * directions. The SEWatchFaceConfig constructor walks the incoming message into nested beans: a
 * list of FunctionsConfig slots, each with FunctionsConfigType items, plus up to five
 * WatchFaceFileConfig groups that each hold WatchFaceFile entries. getSEWatchFaceConfigBuilder
 * walks the same tree back into a fresh builder, writing each part only when it is non-null. The
 * clone methods make a deep copy by pairing Object.clone with a serialization round trip in
 * deepCopyList, so every nested class must stay Serializable.
 */
package com.zaldevel.ble.bean;

import android.text.TextUtils;

import com.zh.ble.wear.protobuf.WatchFaceProtos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Mutable bean whose getters hand out the live lists and nested objects, so changes made through
 * them alter this instance; clone is the way to get an independent copy.
 */
public class DiyWatchFaceConfigBean implements Cloneable, Serializable {
    private String id;
    private int ruleCount;
    private List<FunctionsConfig> functionsConfigs;
    private WatchFaceFileConfig functionsFileConfig;//功能表盘
    private WatchFaceFileConfig pointerFileConfig;//表针
    private WatchFaceFileConfig numberFileConfig;//时标
    private WatchFaceFileConfig previewFileConfig;//预览图
    private WatchFaceFileConfig backgroundFileConfig;//背景
    /**
     * Neither flag is read by the message constructor or written by getSEWatchFaceConfigBuilder;
     * they change only through their setters and are carried over by clone.
     */
    private boolean isAllFiles = false;
    private boolean isNotNeedFile = false;

    /**
     * Leaves id and every nested reference null, so id must be set before
     * getSEWatchFaceConfigBuilder is called, because generated protobuf string setters throw
     * NullPointerException on null.
     */
    public DiyWatchFaceConfigBean() {
    }

    @Override
    public String toString() {
        return "DiyWatchFaceConfigBean{" +
                "id='" + id + '\'' +
                ", ruleCount=" + ruleCount +
                ", functionsConfigs=" + functionsConfigs +
                ", functionsFileConfig=" + functionsFileConfig +
                ", pointerFileConfig=" + pointerFileConfig +
                ", numberFileConfig=" + numberFileConfig +
                ", previewFileConfig=" + previewFileConfig +
                ", backgroundFileConfig=" + backgroundFileConfig +
                ", isAllFiles=" + isAllFiles +
                ", isNotNeedFile=" + isNotNeedFile +
                '}';
    }

    /**
     * id and ruleCount are copied unconditionally, and the two boolean flags keep their false
     * defaults because this constructor does not touch them.
     */
    public DiyWatchFaceConfigBean(WatchFaceProtos.SEWatchFaceConfig info) {
        this.id = info.getId();
        this.ruleCount = info.getRuleCount();
        // Created before the check, so functionsConfigs is never null after this constructor; a
        // message without complex functions yields an empty list.
        this.functionsConfigs = new ArrayList<>();
        if (info.hasComplexFunctionsConfigList()
                && !info.getComplexFunctionsConfigList().getListList().isEmpty()) {
            // Entries are added in message order, so index 0 of functionsConfigs is the first slot
            // received.
            for (int i = 0; i < info.getComplexFunctionsConfigList().getListCount(); i++) {
                WatchFaceProtos.SEComplexFunctionsConfig config = info.getComplexFunctionsConfigList().getList(i);
                this.functionsConfigs.add(new FunctionsConfig(config));
            }
        }
        // Each of the five file groups is built only when its has-check passes; a missing group
        // leaves its field null, and the builder then skips it as well, so absent groups stay
        // absent across a round trip.
        if (info.hasComplexFunctionsFileConfigList()) {
            this.functionsFileConfig = new WatchFaceFileConfig(info.getComplexFunctionsFileConfigList());
        }
        if (info.hasPointFileConfigList()) {
            this.pointerFileConfig = new WatchFaceFileConfig(info.getPointFileConfigList());
        }
        if (info.hasNumberFileConfigList()) {
            this.numberFileConfig = new WatchFaceFileConfig(info.getNumberFileConfigList());
        }
        if (info.hasThumbnailFileConfigList()) {
            this.previewFileConfig = new WatchFaceFileConfig(info.getThumbnailFileConfigList());
        }
        if (info.hasBackgroundFileConfigList()) {
            this.backgroundFileConfig = new WatchFaceFileConfig(info.getBackgroundFileConfigList());
        }
    }

    /**
     * One complex function slot: position and typeChoose are plain ints, and functionsConfigTypes
     * lists the types offered for that slot in message order.
     */
    public static class FunctionsConfig implements Cloneable, Serializable {
        private int position;
        private int typeChoose;
        private List<FunctionsConfigType> functionsConfigTypes;

        @Override
        public String toString() {
            return "ComplexFunctionsConfig{" +
                    "position=" + position +
                    ", typeChoose=" + typeChoose +
                    ", functionsConfigTypes=" + functionsConfigTypes +
                    '}';
        }

        public FunctionsConfig() {
        }

        /**
         * Always starts an empty functionsConfigTypes list and fills it only when the type list
         * holds at least one entry, so an empty type list gives an empty, non-null list.
         */
        public FunctionsConfig(WatchFaceProtos.SEComplexFunctionsConfig info) {
            this.position = info.getComplexFunctionsConfigPosition();
            this.typeChoose = info.getComplexFunctionsConfigTypeChoose();
            this.functionsConfigTypes = new ArrayList<>();
            if (info.getComplexFunctionsConfigTypeList() != null
                    && info.getComplexFunctionsConfigTypeList().getListList() != null
                    && !info.getComplexFunctionsConfigTypeList().getListList().isEmpty()) {
                WatchFaceProtos.SEComplexFunctionsConfigType.SEList list = info.getComplexFunctionsConfigTypeList();
                for (int i = 0; i < list.getListCount(); i++) {
                    WatchFaceProtos.SEComplexFunctionsConfigType info2 = list.getList(i);
                    this.functionsConfigTypes.add(new FunctionsConfigType(info2));
                }
            }
        }

        /**
         * super.clone copies position and typeChoose and at first shares the type list with this
         * object; the serialization round trip then swaps in a separate list of separate
         * FunctionsConfigType objects.
         */
        @Override
        protected FunctionsConfig clone() throws CloneNotSupportedException {
            FunctionsConfig config = null;
            try {
                config = (FunctionsConfig) super.clone();
                // A null list is left null in the copy; only a present list is run through
                // deepCopyList.
                if (functionsConfigTypes != null){
                    config.functionsConfigTypes = deepCopyList(functionsConfigTypes);
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Returns null when super.clone fails; when only the serialization step fails, the
            // returned copy still shares functionsConfigTypes with this object. Errors are printed
            // and never rethrown.
            return config;
        }

        public List<FunctionsConfigType> getFunctionsConfigTypes() {
            return functionsConfigTypes;
        }

        public int getPosition() {
            return position;
        }

        public int getTypeChoose() {
            return typeChoose;
        }

        public void setFunctionsConfigTypes(List<FunctionsConfigType> functionsConfigTypes) {
            this.functionsConfigTypes = functionsConfigTypes;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTypeChoose(int typeChoose) {
            this.typeChoose = typeChoose;
        }

        /**
         * Holds a single int, so its clone is a plain field copy with no references left to share.
         */
        public static class FunctionsConfigType implements Cloneable, Serializable {
            private int type;

            public FunctionsConfigType() {
            }

            @Override
            public String toString() {
                return "ComplexFunctionsConfigType{" +
                        "type=" + type +
                        '}';
            }

            public FunctionsConfigType(int type) {
                this.type = type;
            }

            @Override
            protected FunctionsConfigType clone() throws CloneNotSupportedException {
                return (FunctionsConfigType) super.clone();
            }

            /**
             * Reads the single type value from one SEComplexFunctionsConfigType entry.
             */
            public FunctionsConfigType(WatchFaceProtos.SEComplexFunctionsConfigType info) {
                this.type = info.getComplexFunctionsConfigType();
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * One file group of the watch face; the same class serves the functions, pointer, number,
     * preview and background groups. watchFaceNumber and usedFileNumber come straight from the
     * message, and watchFaceFiles lists its files in message order.
     */
    public static class WatchFaceFileConfig implements Cloneable, Serializable {
        private int watchFaceNumber;
        private int usedFileNumber;
        private List<WatchFaceFile> watchFaceFiles;

        @Override
        public String toString() {
            return "WatchFaceFileConfig{" +
                    "watchFaceNumber=" + watchFaceNumber +
                    ", usedFileNumber=" + usedFileNumber +
                    ", watchFaceFiles=" + watchFaceFiles +
                    '}';
        }

        public WatchFaceFileConfig() {
        }

        public WatchFaceFileConfig(WatchFaceProtos.SEWatchFaceFileConfig info) {
            this.watchFaceNumber = info.getWatchFaceNumber();
            // Reads the message's now-used file number under the name usedFileNumber; the builder
            // writes it back to that same message field.
            this.usedFileNumber = info.getNowUsedFileNumber();
            this.watchFaceFiles = new ArrayList<>();
            // watchFaceFiles stays empty, not null, when the message has no file list or the list
            // holds zero entries.
            if (info.hasWatchFaceFileList() && info.getWatchFaceFileList().getListCount() > 0) {
                for (int i = 0; i < info.getWatchFaceFileList().getListCount(); i++) {
                    WatchFaceProtos.SEWatchFaceFileList file = info.getWatchFaceFileList().getList(i);
                    this.watchFaceFiles.add(new WatchFaceFile(file));
                }
            }
        }

        /**
         * Same pattern as FunctionsConfig.clone: a field copy first, then a serialized copy of
         * watchFaceFiles, so edits to the clone's WatchFaceFile objects leave this group
         * untouched. Returns null if super.clone fails and a list-sharing copy if serialization
         * fails.
         */
        @Override
        protected WatchFaceFileConfig clone() throws CloneNotSupportedException {
            WatchFaceFileConfig config = null;
            try {
                config = (WatchFaceFileConfig) super.clone();
                if (this.watchFaceFiles != null){
                    config.watchFaceFiles = deepCopyList(this.watchFaceFiles);
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return config;
        }

        public int getUsedFileNumber() {
            return usedFileNumber;
        }

        public List<WatchFaceFile> getWatchFaceFiles() {
            return watchFaceFiles;
        }

        public int getWatchFaceNumber() {
            return watchFaceNumber;
        }

        public void setUsedFileNumber(int usedFileNumber) {
            this.usedFileNumber = usedFileNumber;
        }

        public void setWatchFaceFiles(List<WatchFaceFile> watchFaceFiles) {
            this.watchFaceFiles = watchFaceFiles;
        }

        public void setWatchFaceNumber(int watchFaceNumber) {
            this.watchFaceNumber = watchFaceNumber;
        }

        /**
         * One file entry. fileSize, fileNumber and fileMd5 are used by every group, while the
         * three extra md5 strings and the two color ints are read when present and written back
         * only for the number and background groups.
         */
        public static class WatchFaceFile implements Cloneable, Serializable {
            private int fileSize;//文件大小
            private int fileNumber;//文件编号
            private String fileMd5;//文件md5
            private String backgroundOverlayMd5;//背景遮罩
            private String numberFontMd5;//字体
            private String numberLocationMd5;//字体位置
            /**
             * Holds 0 when the message carried no number color; the builder writes it for
             * number-group entries even when it is 0.
             */
            private int numberColorHex;
            private int backgroundColorHex;

            public WatchFaceFile() {
            }

            @Override
            public String toString() {
                return "WatchFaceFile{" +
                        "fileSize=" + fileSize +
                        ", fileNumber=" + fileNumber +
                        ", fileMd5='" + fileMd5 + '\'' +
                        ", backgroundOverlayMd5='" + backgroundOverlayMd5 + '\'' +
                        ", numberFontMd5='" + numberFontMd5 + '\'' +
                        ", numberLocationMd5='" + numberLocationMd5 + '\'' +
                        ", numberColorHex=" + numberColorHex +
                        ", backgroundColorHex=" + backgroundColorHex +
                        '}';
            }

            /**
             * Optional fields fall back to "" for strings and 0 for colors, so on an object built
             * here their getters do not return null; fileMd5 is copied without a presence check.
             */
            public WatchFaceFile(WatchFaceProtos.SEWatchFaceFileList info) {
                this.fileSize = info.getFileSize();
                this.fileNumber = info.getFileNumber();
                this.fileMd5 = info.getFileMd5();
                // The "" fallback matters on the way back: TextUtils.isEmpty treats "" as empty,
                // so the builder skips the field. For example, an entry received without a dial
                // md5 is stored as "" and sent back with dial md5 still unset.
                this.backgroundOverlayMd5 = (info.hasDialFileMd5()) ? info.getDialFileMd5() : "";
                this.numberFontMd5 = (info.hasNumberTypeFileMd5()) ? info.getNumberTypeFileMd5() : "";
                this.numberLocationMd5 = (info.hasNumberPositionFileMd5()) ? info.getNumberPositionFileMd5() : "";
                // Colors use 0 as the absent value, so an absent color and an explicit 0 look the
                // same once read.
                this.numberColorHex = (info.hasNumberColorHex()) ? info.getNumberColorHex() : 0;
                this.backgroundColorHex = (info.hasBackgroundColorHex()) ? info.getBackgroundColorHex() : 0;
            }

            /**
             * A field copy is complete here because the fields are ints and Strings, and Strings
             * cannot be changed.
             */
            @Override
            protected WatchFaceFile clone() throws CloneNotSupportedException {
                return (WatchFaceFile) super.clone();
            }

            public int getBackgroundColorHex() {
                return backgroundColorHex;
            }

            public String getBackgroundOverlayMd5() {
                return backgroundOverlayMd5;
            }

            public String getFileMd5() {
                return fileMd5;
            }

            public int getFileNumber() {
                return fileNumber;
            }

            public int getFileSize() {
                return fileSize;
            }

            public int getNumberColorHex() {
                return numberColorHex;
            }

            public String getNumberFontMd5() {
                return numberFontMd5;
            }

            public String getNumberLocationMd5() {
                return numberLocationMd5;
            }

            public void setBackgroundColorHex(int backgroundColorHex) {
                this.backgroundColorHex = backgroundColorHex;
            }

            public void setBackgroundOverlayMd5(String backgroundOverlayMd5) {
                this.backgroundOverlayMd5 = backgroundOverlayMd5;
            }

            public void setFileMd5(String fileMd5) {
                this.fileMd5 = fileMd5;
            }

            public void setFileNumber(int fileNumber) {
                this.fileNumber = fileNumber;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }

            public void setNumberColorHex(int numberColorHex) {
                this.numberColorHex = numberColorHex;
            }

            public void setNumberFontMd5(String numberFontMd5) {
                this.numberFontMd5 = numberFontMd5;
            }

            public void setNumberLocationMd5(String numberLocationMd5) {
                this.numberLocationMd5 = numberLocationMd5;
            }
        }
    }

    /**
     * Copies top-level fields through super.clone, then replaces each non-null reference:
     * functionsConfigs by one serialization round trip that also copies every nested type list,
     * and each file group by its own clone. Returns null if super.clone fails; if serialization
     * fails, the returned bean still shares functionsConfigs and every file group with this one,
     * since the group clones come after that step.
     */
    @Override
    public DiyWatchFaceConfigBean clone() throws CloneNotSupportedException {
        DiyWatchFaceConfigBean bean = null;
        try {
            bean = (DiyWatchFaceConfigBean) super.clone();
            if (this.functionsConfigs != null)
                bean.functionsConfigs = deepCopyList(this.functionsConfigs);
            // Each group clone copies its own watchFaceFiles list, so once these steps finish no
            // WatchFaceFile object is shared between original and copy.
            if (functionsFileConfig != null)
                bean.functionsFileConfig = this.functionsFileConfig.clone();
            if (pointerFileConfig != null)
                bean.pointerFileConfig = this.pointerFileConfig.clone();
            if (numberFileConfig != null)
                bean.numberFileConfig = this.numberFileConfig.clone();
            if (previewFileConfig != null)
                bean.previewFileConfig = this.previewFileConfig.clone();
            if (backgroundFileConfig != null)
                bean.backgroundFileConfig = this.backgroundFileConfig.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Raw-typed entry point so the clone methods can pass lists of any element type; it delegates
     * to deepCopy, and the unchecked assignment happens at the call sites.
     */
    static List deepCopyList(List src) throws IOException, ClassNotFoundException {
        return deepCopy(src);
    }

    // Deep copy through Java serialization
    private static <T extends Object> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        // Writes the whole list, with every object it reaches, into an in-memory byte array and
        // reads it back, giving new objects throughout. Any element or field that is not
        // Serializable makes writeObject throw NotSerializableException, an IOException that the
        // clone callers catch.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        // readObject rebuilds an instance of the source list's own class, for example an ArrayList
        // for lists made by the constructors, so the cast holds whenever the source was a List.
        return (List<T>)in.readObject();
    }


    public WatchFaceFileConfig getBackgroundFileConfig() {
        return backgroundFileConfig;
    }

    public List<FunctionsConfig> getFunctionsConfigs() {
        return functionsConfigs;
    }

    public WatchFaceFileConfig getFunctionsFileConfig() {
        return functionsFileConfig;
    }

    public String getId() {
        return id;
    }

    public WatchFaceFileConfig getNumberFileConfig() {
        return numberFileConfig;
    }

    public WatchFaceFileConfig getPointerFileConfig() {
        return pointerFileConfig;
    }

    public WatchFaceFileConfig getPreviewFileConfig() {
        return previewFileConfig;
    }

    public int getRuleCount() {
        return ruleCount;
    }

    /**
     * Reports the value given to setAllFiles; no other method in this class reads it.
     */
    public boolean isAllFiles() {
        return isAllFiles;
    }

    public boolean isNotNeedFile() {
        return isNotNeedFile;
    }

    public void setAllFiles(boolean allFiles) {
        isAllFiles = allFiles;
    }

    public void setBackgroundFileConfig(WatchFaceFileConfig backgroundFileConfig) {
        this.backgroundFileConfig = backgroundFileConfig;
    }

    public void setFunctionsConfigs(List<FunctionsConfig> functionsConfigs) {
        this.functionsConfigs = functionsConfigs;
    }

    public void setFunctionsFileConfig(WatchFaceFileConfig functionsFileConfig) {
        this.functionsFileConfig = functionsFileConfig;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotNeedFile(boolean notNeedFile) {
        isNotNeedFile = notNeedFile;
    }

    public void setNumberFileConfig(WatchFaceFileConfig numberFileConfig) {
        this.numberFileConfig = numberFileConfig;
    }

    public void setPointerFileConfig(WatchFaceFileConfig pointerFileConfig) {
        this.pointerFileConfig = pointerFileConfig;
    }

    public void setPreviewFileConfig(WatchFaceFileConfig previewFileConfig) {
        this.previewFileConfig = previewFileConfig;
    }

    public void setRuleCount(int ruleCount) {
        this.ruleCount = ruleCount;
    }

    /**
     * Builds a new SEWatchFaceConfig builder from the current fields; each call starts from
     * scratch, so later changes to this bean need a fresh call. Parts that are null or empty are
     * left unset rather than written as empty entries.
     */
    public WatchFaceProtos.SEWatchFaceConfig.Builder getSEWatchFaceConfigBuilder() {

        WatchFaceProtos.SEWatchFaceConfig.Builder builder = WatchFaceProtos.SEWatchFaceConfig.newBuilder();
        // id must be non-null here, since the generated string setter throws NullPointerException
        // on null.
        builder.setId(getId());
        builder.setRuleCount(getRuleCount());

        // An empty functionsConfigs list is treated like null: the complex function list field is
        // not set at all.
        if (getFunctionsConfigs() != null && getFunctionsConfigs().size() > 0) {
            WatchFaceProtos.SEComplexFunctionsConfig.SEList.Builder listBuilder = WatchFaceProtos.SEComplexFunctionsConfig.SEList.newBuilder();
            for (FunctionsConfig config : getFunctionsConfigs()) {
                WatchFaceProtos.SEComplexFunctionsConfig.Builder config1 = WatchFaceProtos.SEComplexFunctionsConfig.newBuilder();
                config1.setComplexFunctionsConfigPosition(config.getPosition());
                config1.setComplexFunctionsConfigTypeChoose(config.getTypeChoose());
                // A slot with no types gets no type list; for example, a slot at position 2 with
                // typeChoose 1 and zero types is sent with only those two ints.
                if (config.getFunctionsConfigTypes() != null && config.getFunctionsConfigTypes().size() > 0) {
                    WatchFaceProtos.SEComplexFunctionsConfigType.SEList.Builder typeListBuilder = WatchFaceProtos.SEComplexFunctionsConfigType.SEList.newBuilder();
                    for (FunctionsConfig.FunctionsConfigType info1 : config.getFunctionsConfigTypes()) {
                        WatchFaceProtos.SEComplexFunctionsConfigType.Builder builder2 = WatchFaceProtos.SEComplexFunctionsConfigType.newBuilder();
                        builder2.setComplexFunctionsConfigType(info1.getType());
                        typeListBuilder.addList(builder2);
                    }
                    config1.setComplexFunctionsConfigTypeList(typeListBuilder);
                }
                listBuilder.addList(config1);
            }
            builder.setComplexFunctionsConfigList(listBuilder);
        }

        // The five file groups below share one shape: a group present in the bean is always
        // written with its watchFaceNumber and usedFileNumber, even when it holds no files.
        if (getFunctionsFileConfig() != null) {
            WatchFaceFileConfig config = getFunctionsFileConfig();
            WatchFaceProtos.SEWatchFaceFileConfig.Builder builder1 = WatchFaceProtos.SEWatchFaceFileConfig.newBuilder();
            builder1.setWatchFaceNumber(config.getWatchFaceNumber());
            builder1.setNowUsedFileNumber(config.getUsedFileNumber());
            List<WatchFaceFileConfig.WatchFaceFile> files = config.getWatchFaceFiles();
            // With null or empty watchFaceFiles the group is still written, but its file list
            // field stays unset.
            if (files != null && !files.isEmpty()) {
                WatchFaceProtos.SEWatchFaceFileList.SEList.Builder listBuilder1 = WatchFaceProtos.SEWatchFaceFileList.SEList.newBuilder();
                for (WatchFaceFileConfig.WatchFaceFile file : files) {
                    WatchFaceProtos.SEWatchFaceFileList.Builder builder2 = WatchFaceProtos.SEWatchFaceFileList.newBuilder();
                    builder2.setFileSize(file.getFileSize());
                    builder2.setFileNumber(file.getFileNumber());
                    // fileMd5 must be non-null for each entry; a WatchFaceFile made by the
                    // no-argument constructor without a setFileMd5 call would throw here.
                    builder2.setFileMd5(file.getFileMd5());
                    listBuilder1.addList(builder2);
                }
                builder1.setWatchFaceFileList(listBuilder1);
            }
            // Only size, number and md5 are written for function-group files; overlay, font,
            // location or color values held in the bean for this group are not sent.
            builder.setComplexFunctionsFileConfigList(builder1);
        }

        if (getPointerFileConfig() != null) {
            WatchFaceFileConfig config = getPointerFileConfig();
            WatchFaceProtos.SEWatchFaceFileConfig.Builder builder1 = WatchFaceProtos.SEWatchFaceFileConfig.newBuilder();
            builder1.setWatchFaceNumber(config.getWatchFaceNumber());
            builder1.setNowUsedFileNumber(config.getUsedFileNumber());
            List<WatchFaceFileConfig.WatchFaceFile> files = config.getWatchFaceFiles();
            if (files != null && !files.isEmpty()) {
                WatchFaceProtos.SEWatchFaceFileList.SEList.Builder listBuilder1 = WatchFaceProtos.SEWatchFaceFileList.SEList.newBuilder();
                for (WatchFaceFileConfig.WatchFaceFile file : files) {
                    WatchFaceProtos.SEWatchFaceFileList.Builder builder2 = WatchFaceProtos.SEWatchFaceFileList.newBuilder();
                    builder2.setFileSize(file.getFileSize());
                    builder2.setFileNumber(file.getFileNumber());
                    builder2.setFileMd5(file.getFileMd5());
                    listBuilder1.addList(builder2);
                }
                builder1.setWatchFaceFileList(listBuilder1);
            }
            builder.setPointFileConfigList(builder1);
        }

        // The number group is the only one that writes the font and location md5 fields.
        if (getNumberFileConfig() != null) {
            WatchFaceFileConfig config = getNumberFileConfig();
            WatchFaceProtos.SEWatchFaceFileConfig.Builder builder1 = WatchFaceProtos.SEWatchFaceFileConfig.newBuilder();
            builder1.setWatchFaceNumber(config.getWatchFaceNumber());
            builder1.setNowUsedFileNumber(config.getUsedFileNumber());
            List<WatchFaceFileConfig.WatchFaceFile> files = config.getWatchFaceFiles();
            if (files != null && !files.isEmpty()) {
                WatchFaceProtos.SEWatchFaceFileList.SEList.Builder listBuilder1 = WatchFaceProtos.SEWatchFaceFileList.SEList.newBuilder();
                for (WatchFaceFileConfig.WatchFaceFile file : files) {
                    WatchFaceProtos.SEWatchFaceFileList.Builder builder2 = WatchFaceProtos.SEWatchFaceFileList.newBuilder();
                    builder2.setFileSize(file.getFileSize());
                    builder2.setFileNumber(file.getFileNumber());
                    builder2.setFileMd5(file.getFileMd5());
                    // Each md5 is written only when non-null and non-empty, so the "" fallback
                    // from the reading constructor leaves the field unset.
                    if (!TextUtils.isEmpty(file.getBackgroundOverlayMd5()))
                        builder2.setDialFileMd5(file.getBackgroundOverlayMd5());
                    if (!TextUtils.isEmpty(file.getNumberFontMd5()))
                        builder2.setNumberTypeFileMd5(file.getNumberFontMd5());
                    if (!TextUtils.isEmpty(file.getNumberLocationMd5()))
                        builder2.setNumberPositionFileMd5(file.getNumberLocationMd5());
                    // Written unconditionally, so an entry read without a number color, stored as
                    // 0, goes back out with the field set to an explicit 0.
                    builder2.setNumberColorHex(file.getNumberColorHex());
                    listBuilder1.addList(builder2);
                }
                builder1.setWatchFaceFileList(listBuilder1);
            }
            builder.setNumberFileConfigList(builder1);
        }

        // The preview group, like the functions and pointer groups, writes only the three basic
        // file fields.
        if (getPreviewFileConfig() != null) {
            WatchFaceFileConfig config = getPreviewFileConfig();
            WatchFaceProtos.SEWatchFaceFileConfig.Builder builder1 = WatchFaceProtos.SEWatchFaceFileConfig.newBuilder();
            builder1.setWatchFaceNumber(config.getWatchFaceNumber());
            builder1.setNowUsedFileNumber(config.getUsedFileNumber());
            List<WatchFaceFileConfig.WatchFaceFile> files = config.getWatchFaceFiles();
            if (files != null && !files.isEmpty()) {
                WatchFaceProtos.SEWatchFaceFileList.SEList.Builder listBuilder1 = WatchFaceProtos.SEWatchFaceFileList.SEList.newBuilder();
                for (WatchFaceFileConfig.WatchFaceFile file : files) {
                    WatchFaceProtos.SEWatchFaceFileList.Builder builder2 = WatchFaceProtos.SEWatchFaceFileList.newBuilder();
                    builder2.setFileSize(file.getFileSize());
                    builder2.setFileNumber(file.getFileNumber());
                    builder2.setFileMd5(file.getFileMd5());
                    listBuilder1.addList(builder2);
                }
                builder1.setWatchFaceFileList(listBuilder1);
            }
            builder.setThumbnailFileConfigList(builder1);
        }

        // The background group writes the dial md5 when non-empty and the background color always;
        // its font and location md5 values are not sent.
        if (getBackgroundFileConfig() != null) {
            WatchFaceFileConfig config = getBackgroundFileConfig();
            WatchFaceProtos.SEWatchFaceFileConfig.Builder builder1 = WatchFaceProtos.SEWatchFaceFileConfig.newBuilder();
            builder1.setWatchFaceNumber(config.getWatchFaceNumber());
            builder1.setNowUsedFileNumber(config.getUsedFileNumber());
            List<WatchFaceFileConfig.WatchFaceFile> files = config.getWatchFaceFiles();
            if (files != null && !files.isEmpty()) {
                WatchFaceProtos.SEWatchFaceFileList.SEList.Builder listBuilder1 = WatchFaceProtos.SEWatchFaceFileList.SEList.newBuilder();
                for (WatchFaceFileConfig.WatchFaceFile file : files) {
                    WatchFaceProtos.SEWatchFaceFileList.Builder builder2 = WatchFaceProtos.SEWatchFaceFileList.newBuilder();
                    builder2.setFileSize(file.getFileSize());
                    builder2.setFileNumber(file.getFileNumber());
                    builder2.setFileMd5(file.getFileMd5());
                    if (!TextUtils.isEmpty(file.getBackgroundOverlayMd5()))
                        builder2.setDialFileMd5(file.getBackgroundOverlayMd5());
                    // As with the number color, a stored 0 is written as a set value rather than
                    // left absent.
                    builder2.setBackgroundColorHex(file.getBackgroundColorHex());
                    listBuilder1.addList(builder2);
                }
                builder1.setWatchFaceFileList(listBuilder1);
            }
            builder.setBackgroundFileConfigList(builder1);
        }

        // Returned unbuilt, so the caller still has to call build() and can change fields before
        // doing so.
        return builder;
    }

}
