/*
 * Flattens a vehicle data message into nested serializable beans. The outer bean holds a
 * connection type code and an ApplicationData, which in turn holds a publication time, a car
 * status code and ChargeStatus, RemainingMile, TireGauge and Display sub-beans. Every class has
 * one constructor for each protobuf package (wear and sa_wear) doing identical copies, so
 * construction cascades top-down from the outer constructor through each nested message. Protobuf
 * enums are kept as their numeric wire values through getNumber(), so the beans never hold the
 * generated enum types.
 */
package com.zaldevel.ble.bean;

import com.zh.ble.wear.protobuf.SettingMenuProtos;

import java.io.Serializable;

public class EvDataInfoBean implements Serializable {

    /**
     * Holds the numeric value of the message's DataConnect enum, not the enum itself; compare it
     * with that enum's getNumber() values.
     */
    private int dataConnectType;
    private ApplicationData applicationData;
    /**
     * Neither message constructor fills dataFailType or refreshInterval. They stay 0 unless a
     * setter is called.
     */
    private int dataFailType;
    private int refreshInterval;

    public EvDataInfoBean() {
    }

    @Override
    public String toString() {
        return "EvDataInfoBean{" +
                "dataConnectType=" + dataConnectType +
                ", applicationData=" + applicationData +
                ", dataFailType=" + dataFailType +
                ", refreshInterval=" + refreshInterval +
                '}';
    }

    /**
     * Copies only the connection type and the application data. The ApplicationData constructor
     * carries the walk down into the nested messages.
     */
    public EvDataInfoBean(SettingMenuProtos.SEEV_DATA_INFO_ST seev_data_info_st) {
        dataConnectType = seev_data_info_st.getDataConnect().getNumber();
        applicationData = new ApplicationData(seev_data_info_st.getApplicationData());
    }

    /**
     * Applies the same mapping to the sa_wear package's SEEV_DATA_INFO_ST.
     */
    public EvDataInfoBean(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEEV_DATA_INFO_ST seev_data_info_st) {
        dataConnectType = seev_data_info_st.getDataConnect().getNumber();
        applicationData = new ApplicationData(seev_data_info_st.getApplicationData());
    }

    /**
     * Returns the nested bean itself, so changes made through it show up in this bean.
     */
    public ApplicationData getApplicationData() {
        return applicationData;
    }

    public int getDataConnectType() {
        return dataConnectType;
    }

    public int getDataFailType() {
        return dataFailType;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public void setApplicationData(ApplicationData applicationData) {
        this.applicationData = applicationData;
    }

    public void setDataConnectType(int dataConnectType) {
        this.dataConnectType = dataConnectType;
    }

    public void setDataFailType(int dataFailType) {
        this.dataFailType = dataFailType;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    /**
     * Holds a snapshot of vehicle state. Each field except carStatus is another bean built from a
     * nested message of the same name.
     */
    public static class ApplicationData implements Serializable {
        /**
         * Built from the message's getPubTime() through a TimeBean constructor.
         */
        private TimeBean time;
        /**
         * Holds the numeric value of the message's CarStatus enum.
         */
        private int carStatus;
        private ChargeStatus chargeStatus;
        private RemainingMile remainingMile;
        private TireGauge tireGauge;
        private Display display;

        public ApplicationData() {
        }

        @Override
        public String toString() {
            return "ApplicationData{" +
                    "time=" + time +
                    ", carStatus=" + carStatus +
                    ", ChargeStatus=" + chargeStatus +
                    ", remainingMile=" + remainingMile +
                    ", tireGauge=" + tireGauge +
                    ", display=" + display +
                    '}';
        }

        /**
         * Every sub-bean is built without checks. Protobuf getters return a default instance for
         * an unset sub-message, so each field ends up non-null and holds zero values instead of
         * null.
         */
        public ApplicationData(SettingMenuProtos.SEEV_APPLICATION_DATA_ST seev_application_data_st) {
            this.time = new TimeBean(seev_application_data_st.getPubTime());
            this.carStatus = seev_application_data_st.getCarStatus().getNumber();
            this.chargeStatus = new ChargeStatus(seev_application_data_st.getChargeStatus());
            this.remainingMile = new RemainingMile(seev_application_data_st.getRemainingMileage());
            this.tireGauge = new TireGauge(seev_application_data_st.getTireGauge());
            this.display = new Display(seev_application_data_st.getDisplay());
        }

        /**
         * This is the sa_wear twin of the constructor above. Each sub-bean is built through its
         * own sa_wear overload.
         */
        public ApplicationData(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEEV_APPLICATION_DATA_ST seev_application_data_st) {
            this.time = new TimeBean(seev_application_data_st.getPubTime());
            this.carStatus = seev_application_data_st.getCarStatus().getNumber();
            this.chargeStatus = new ChargeStatus(seev_application_data_st.getChargeStatus());
            this.remainingMile = new RemainingMile(seev_application_data_st.getRemainingMileage());
            this.tireGauge = new TireGauge(seev_application_data_st.getTireGauge());
            this.display = new Display(seev_application_data_st.getDisplay());
        }

        public int getCarStatus() {
            return this.carStatus;
        }

        public ChargeStatus getChargeStatus() {
            return chargeStatus;
        }

        public Display getDisplay() {
            return display;
        }

        public RemainingMile getRemainingMile() {
            return remainingMile;
        }

        public TimeBean getTime() {
            return time;
        }

        public TireGauge getTireGauge() {
            return tireGauge;
        }

        public void setCarStatus(int carStatus) {
            this.carStatus = carStatus;
        }

        public void setChargeStatus(ChargeStatus chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public void setDisplay(Display display) {
            this.display = display;
        }

        public void setRemainingMile(RemainingMile remainingMile) {
            this.remainingMile = remainingMile;
        }

        public void setTime(TimeBean time) {
            this.time = time;
        }

        public void setTireGauge(TireGauge tireGauge) {
            this.tireGauge = tireGauge;
        }

        /**
         * Holds the charge state: a status enum number, the current charge and the time to full
         * charge, all ints copied as sent.
         */
        public static class ChargeStatus implements Serializable {
            private int status;
            private int currentCharge;
            private int fullChargeTime;

            public ChargeStatus() {
            }

            @Override
            public String toString() {
                return "ChargeStatus{" +
                        "status=" + status +
                        ", currentCharge=" + currentCharge +
                        ", fullCharingTime=" + fullChargeTime +
                        '}';
            }

            public ChargeStatus(SettingMenuProtos.SEEV_CHARGE_STATUS_ST seev_charge_status_st) {
                // The message's own chargeStatus field is an enum, and getNumber() keeps its wire
                // value.
                this.status = seev_charge_status_st.getChargeStatus().getNumber();
                this.currentCharge = seev_charge_status_st.getCurrentCharge();
                // The message getter is getFullCharingTime, which does not match this field's
                // name, so search for that getter when tracing the value. The toString label uses
                // the getter's spelling.
                this.fullChargeTime = seev_charge_status_st.getFullCharingTime();
            }

            public ChargeStatus(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEEV_CHARGE_STATUS_ST seev_charge_status_st) {
                this.status = seev_charge_status_st.getChargeStatus().getNumber();
                this.currentCharge = seev_charge_status_st.getCurrentCharge();
                this.fullChargeTime = seev_charge_status_st.getFullCharingTime();
            }

            public int getCurrentCharge() {
                return currentCharge;
            }

            public int getFullChargeTime() {
                return fullChargeTime;
            }

            public int getStatus() {
                return status;
            }

            public void setCurrentCharge(int currentCharge) {
                this.currentCharge = currentCharge;
            }

            public void setFullChargeTime(int fullChargeTime) {
                this.fullChargeTime = fullChargeTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Holds the remaining range for each drive mode. sportMode comes from getStrMode,
         * powerMode from getPwrMode and ecoMode from getEcoMode.
         */
        public static class RemainingMile implements Serializable {
            private int sportMode;
            private int powerMode;
            private int ecoMode;

            public RemainingMile() {
            }

            @Override
            public String toString() {
                return "RemainingMile{" +
                        "sportMode=" + sportMode +
                        ", powerMode=" + powerMode +
                        ", ecoMode=" + ecoMode +
                        '}';
            }

            public RemainingMile(SettingMenuProtos.SEEV_REMAINING_MILE_ST seev_remaining_mile_st) {
                // The field names differ from the getters they read, so a renamed message field
                // must be matched here by hand.
                this.sportMode = seev_remaining_mile_st.getStrMode();
                this.powerMode = seev_remaining_mile_st.getPwrMode();
                this.ecoMode = seev_remaining_mile_st.getEcoMode();
            }

            public RemainingMile(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEEV_REMAINING_MILE_ST seev_remaining_mile_st) {
                this.sportMode = seev_remaining_mile_st.getStrMode();
                this.powerMode = seev_remaining_mile_st.getPwrMode();
                this.ecoMode = seev_remaining_mile_st.getEcoMode();
            }

            public int getEcoMode() {
                return ecoMode;
            }

            public int getPowerMode() {
                return powerMode;
            }

            public int getSportMode() {
                return sportMode;
            }

            public void setEcoMode(int ecoMode) {
                this.ecoMode = ecoMode;
            }

            public void setPowerMode(int powerMode) {
                this.powerMode = powerMode;
            }

            public void setSportMode(int sportMode) {
                this.sportMode = sportMode;
            }
        }

        /**
         * Holds the front and rear wheel readings, copied as plain ints with no unit or scaling
         * applied.
         */
        public static class TireGauge implements Serializable {
            private int frontWheel;
            private int rearWheel;

            public TireGauge() {
            }

            @Override
            public String toString() {
                return "TireGauge{" +
                        "frontWheel=" + frontWheel +
                        ", rearWheel=" + rearWheel +
                        '}';
            }

            public TireGauge(SettingMenuProtos.SEEV_TIRE_GAUGE_ST seev_tire_gauge_st) {
                this.frontWheel = seev_tire_gauge_st.getFrontWheel();
                this.rearWheel = seev_tire_gauge_st.getRearWheel();
            }

            public TireGauge(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEEV_TIRE_GAUGE_ST seev_tire_gauge_st) {
                this.frontWheel = seev_tire_gauge_st.getFrontWheel();
                this.rearWheel = seev_tire_gauge_st.getRearWheel();
            }

            public int getFrontWheel() {
                return frontWheel;
            }

            public int getRearWheel() {
                return rearWheel;
            }

            public void setFrontWheel(int frontWheel) {
                this.frontWheel = frontWheel;
            }

            public void setRearWheel(int rearWheel) {
                this.rearWheel = rearWheel;
            }
        }

        /**
         * Holds driving statistics. Distances and driving time are ints, while carbon emission and
         * daily average speed are doubles, copied without conversion.
         */
        public static class Display implements Serializable {
            private int totalDistance;
            private double totalCarbonEmission;
            private int curDayTotalDistance;
            private double curDayAvgSpeed;
            private int curDayTotalDrivingTime;

            public Display() {
            }

            @Override
            public String toString() {
                return "Display{" +
                        "totalDistance=" + totalDistance +
                        ", totalCarbonEmission=" + totalCarbonEmission +
                        ", curDayTotalDistance=" + curDayTotalDistance +
                        ", curDayAvgSpeed=" + curDayAvgSpeed +
                        ", curDayTotalDrinvingTime=" + curDayTotalDrivingTime +
                        '}';
            }

            public Display(SettingMenuProtos.SEEV_DISPLAY_ST seev_display_st) {
                this.totalDistance = seev_display_st.getTotalDistance();
                this.totalCarbonEmission = seev_display_st.getTotalCarbonEmission();
                this.curDayTotalDistance = seev_display_st.getCurrentDayTotalDistance();
                this.curDayAvgSpeed = seev_display_st.getCurrentDayAvgSpeed();
                // The getter is getCurrentDayTotalDrinvingTime, spelled as it is on the message,
                // and it feeds curDayTotalDrivingTime.
                this.curDayTotalDrivingTime = seev_display_st.getCurrentDayTotalDrinvingTime();
            }

            /**
             * This is the sa_wear overload and copies the same five values in the same order.
             */
            public Display(com.zh.ble.sa_wear.protobuf.SettingMenuProtos.SEEV_DISPLAY_ST seev_display_st) {
                this.totalDistance = seev_display_st.getTotalDistance();
                this.totalCarbonEmission = seev_display_st.getTotalCarbonEmission();
                this.curDayTotalDistance = seev_display_st.getCurrentDayTotalDistance();
                this.curDayAvgSpeed = seev_display_st.getCurrentDayAvgSpeed();
                this.curDayTotalDrivingTime = seev_display_st.getCurrentDayTotalDrinvingTime();
            }

            public double getCurDayAvgSpeed() {
                return curDayAvgSpeed;
            }

            public int getCurDayTotalDistance() {
                return curDayTotalDistance;
            }

            public int getCurDayTotalDrivingTime() {
                return curDayTotalDrivingTime;
            }

            public double getTotalCarbonEmission() {
                return totalCarbonEmission;
            }

            public int getTotalDistance() {
                return totalDistance;
            }

            public void setCurDayAvgSpeed(double curDayAvgSpeed) {
                this.curDayAvgSpeed = curDayAvgSpeed;
            }

            public void setCurDayTotalDistance(int curDayTotalDistance) {
                this.curDayTotalDistance = curDayTotalDistance;
            }

            public void setCurDayTotalDrivingTime(int curDayTotalDrivingTime) {
                this.curDayTotalDrivingTime = curDayTotalDrivingTime;
            }

            public void setTotalCarbonEmission(double totalCarbonEmission) {
                this.totalCarbonEmission = totalCarbonEmission;
            }

            public void setTotalDistance(int totalDistance) {
                this.totalDistance = totalDistance;
            }
        }
    }

}
