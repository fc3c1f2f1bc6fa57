/*
 * Converts an eSIM listing message into an id plus a list of ESIMProfile beans, one for each entry
 * in the message's nested profile list. Both constructors, one for each protobuf package, walk
 * that list by index and wrap each entry with the matching ESIMProfile constructor. Because the
 * outer and inner classes map fields in parallel, a new message field must be added in both
 * places. Neither class implements Serializable.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.util.ArrayList;
import java.util.List;

public class EsimCommonDataBean {
    private int esimId;
    /**
     * This list is null after the no-arg constructor. The message constructors always create a
     * fresh ArrayList, which stays empty when the nested list has no entries. getEsimProfiles
     * returns this same list, so a caller's edits change the bean.
     */
    private List<ESIMProfile> esimProfiles;

    public EsimCommonDataBean() {
    }

    @Override
    public String toString() {
        return "EsimCommonDataBean{" +
                "esimId=" + esimId +
                ", esimProfiles=" + esimProfiles +
                '}';
    }

    public EsimCommonDataBean(SettingMenuProtos.SEESIMCommondata seesimCommondata) {
        this.esimId = seesimCommondata.getEsimId();
        esimProfiles = new ArrayList<>();
        // The count and every entry are fetched through getEsimProfileList() on each pass. For
        // example, a list of 3 entries gives indices 0, 1 and 2 and adds three profiles in message
        // order.
        for (int i = 0; i < seesimCommondata.getEsimProfileList().getListCount(); i++) {
            esimProfiles.add(new ESIMProfile(seesimCommondata.getEsimProfileList().getList(i)));
        }
    }

    public EsimCommonDataBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEESIMCommondata seesimCommondata2) {
        this.esimId = seesimCommondata2.getEsimId();
        esimProfiles = new ArrayList<>();
        // This is the same walk over the sa_wear message, so the profiles come out in the same
        // order as the wear variant.
        for (int i = 0; i < seesimCommondata2.getEsimProfileList().getListCount(); i++) {
            esimProfiles.add(new ESIMProfile(seesimCommondata2.getEsimProfileList().getList(i)));
        }
    }

    public int getEsimId() {
        return esimId;
    }

    public List<ESIMProfile> getEsimProfiles() {
        return esimProfiles;
    }

    public void setEsimId(int esimId) {
        this.esimId = esimId;
    }

    public void setEsimProfiles(List<ESIMProfile> esimProfiles) {
        this.esimProfiles = esimProfiles;
    }

    /**
     * Holds one eSIM profile: name, phone, operator, ICCID and an enabled flag, each copied
     * straight from the message's esimProfile fields with no conversion.
     */
    public static class ESIMProfile {
        private String name;
        private String phone;
        private String operator;
        private boolean enableState;
        private String iccid;

        /**
         * Leaves every string null and the flag false.
         */
        public ESIMProfile() {
        }

        @Override
        public String toString() {
            return "ESIMProfile{" +
                    "name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", operator='" + operator + '\'' +
                    ", iccid='" + iccid + '\'' +
                    ", enableState=" + enableState +
                    '}';
        }

        public ESIMProfile(SettingMenuProtos.SEESIMProfile seesimProfile) {
            name = seesimProfile.getEsimProfileName();
            phone = seesimProfile.getEsimProfilePhone();
            operator = seesimProfile.getEsimProfileOperator();
            enableState = seesimProfile.getEsimProfileEnableState();
            iccid = seesimProfile.getEsimProfileIccid();
        }

        /**
         * This is the sa_wear counterpart of the constructor above and uses the same field
         * mapping.
         */
        public ESIMProfile(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEESIMProfile seesimProfile2) {
            name = seesimProfile2.getEsimProfileName();
            phone = seesimProfile2.getEsimProfilePhone();
            operator = seesimProfile2.getEsimProfileOperator();
            enableState = seesimProfile2.getEsimProfileEnableState();
            iccid = seesimProfile2.getEsimProfileIccid();
        }

        public String getIccid() {
            return iccid;
        }

        public String getName() {
            return name;
        }

        public String getOperator() {
            return operator;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isEnableState() {
            return enableState;
        }

        public void setEnableState(boolean enableState) {
            this.enableState = enableState;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
