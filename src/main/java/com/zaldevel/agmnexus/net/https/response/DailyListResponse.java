/*
 * Response for activity over several days: a list of per-day Data entries plus step, distance and
 * calorie targets, previous values and current values for steps, distance and calories. The list
 * starts as an empty ArrayList, and only setDataList can replace it, so getDataList returns null
 * only after a null is set. Every other field is a string with no default and plain accessors, and
 * nothing here parses or computes values.
 */
package com.zaldevel.agmnexus.net.https.response;

import java.util.ArrayList;
import java.util.List;

public class DailyListResponse {
    /**
     * Set here so a new instance returns an empty list, not null, from getDataList.
     */
    private List<Data> dataList = new ArrayList<>();
    /**
     * The three targets are kept as strings and compared with nothing in this class.
     */
    private String sportTarget;
    private String distanceTarget;
    private String consumeTarget;
    /**
     * previousStep, previousDistance and previousCalorie mirror step, distance and calorie below.
     * The class ties them together only by name, so any difference between them is worked out by
     * callers.
     */
    private String previousStep;
    private String previousDistance;
    private String previousCalorie;
    private String step;
    private String distance;
    private String calorie;

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * Stores the reference as given, with no copy and no null check. Later changes to the passed
     * list show through getDataList.
     */
    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    public String getSportTarget() {
        return sportTarget;
    }

    public void setSportTarget(String sportTarget) {
        this.sportTarget = sportTarget;
    }

    public String getDistanceTarget() {
        return distanceTarget;
    }

    public void setDistanceTarget(String distanceTarget) {
        this.distanceTarget = distanceTarget;
    }

    public String getConsumeTarget() {
        return consumeTarget;
    }

    public void setConsumeTarget(String consumeTarget) {
        this.consumeTarget = consumeTarget;
    }

    public String getPreviousStep() {
        return previousStep;
    }

    public void setPreviousStep(String previousStep) {
        this.previousStep = previousStep;
    }

    public String getPreviousDistance() {
        return previousDistance;
    }

    public void setPreviousDistance(String previousDistance) {
        this.previousDistance = previousDistance;
    }

    public String getPreviousCalorie() {
        return previousCalorie;
    }

    public void setPreviousCalorie(String previousCalorie) {
        this.previousCalorie = previousCalorie;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    /**
     * One day's entry carries both step, distance and calorie and the totalStep, totalDistance and
     * totalCalorie set. Nothing here derives one group from the other, so both come straight from
     * the response as strings that may be null.
     */
    public static class Data {
        private String date;
        private String step;
        private String distance;
        private String calorie;
        private String totalStep;
        private String totalDistance;
        private String totalCalorie;

        public String getDate() {
            return date;
        }

        /**
         * Like every setter in this entry, it stores the value as given, null included, with no
         * checks.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCalorie() {
            return calorie;
        }

        public void setCalorie(String calorie) {
            this.calorie = calorie;
        }

        public String getTotalStep() {
            return totalStep;
        }

        public void setTotalStep(String totalStep) {
            this.totalStep = totalStep;
        }

        public String getTotalDistance() {
            return totalDistance;
        }

        public void setTotalDistance(String totalDistance) {
            this.totalDistance = totalDistance;
        }

        public String getTotalCalorie() {
            return totalCalorie;
        }

        public void setTotalCalorie(String totalCalorie) {
            this.totalCalorie = totalCalorie;
        }
    }
}
