/*
 * Response for one day's activity: step, distance and calorie data strings, each with a matching
 * frequency field, the day's totals, yesterday's totals and a todayData string. Every field is a
 * private string with no default, so any value the response lacks stays null. The getters and
 * setters only read and store values and do no parsing or math.
 */
package com.zaldevel.agmnexus.net.https.response;

public class DailyDayResponse {
    private String date;
    /**
     * stepData, distanceData and calorieData each have a matching frequency field further down;
     * the class links them only by name, so code that reads a series must also read its frequency
     * field itself.
     */
    private String stepData;
    private String distanceData;
    private String calorieData;
    /**
     * The totals are stored as the server sends them; nothing here sums the data strings, so a
     * total and its series may disagree without this class noticing.
     */
    private String totalStep;
    private String totalDistance;
    private String totalCalorie;
    /**
     * Yesterday's values sit beside today's totals so one response carries both days; this class
     * computes neither, and any comparison happens in the calling code.
     */
    private String yesterdayStep;
    private String yesterdayDistance;
    private String yesterdayCalorie;
    /**
     * A separate raw string, kept apart from the three data series and not parsed here.
     */
    private String todayData;
    private String stepFrequency;
    private String distanceFrequency;
    private String calorieFrequency;

    public String getDate() {
        return date;
    }

    /**
     * Like every setter in this class, it stores the value as given, null included, with no format
     * check.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getStepData() {
        return stepData;
    }

    public void setStepData(String stepData) {
        this.stepData = stepData;
    }

    public String getDistanceData() {
        return distanceData;
    }

    public void setDistanceData(String distanceData) {
        this.distanceData = distanceData;
    }

    public String getCalorieData() {
        return calorieData;
    }

    public void setCalorieData(String calorieData) {
        this.calorieData = calorieData;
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

    public String getYesterdayStep() {
        return yesterdayStep;
    }

    public void setYesterdayStep(String yesterdayStep) {
        this.yesterdayStep = yesterdayStep;
    }

    public String getYesterdayDistance() {
        return yesterdayDistance;
    }

    public void setYesterdayDistance(String yesterdayDistance) {
        this.yesterdayDistance = yesterdayDistance;
    }

    public String getYesterdayCalorie() {
        return yesterdayCalorie;
    }

    public void setYesterdayCalorie(String yesterdayCalorie) {
        this.yesterdayCalorie = yesterdayCalorie;
    }

    public String getTodayData() {
        return todayData;
    }

    public void setTodayData(String todayData) {
        this.todayData = todayData;
    }

    public String getStepFrequency() {
        return stepFrequency;
    }

    public void setStepFrequency(String stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    public String getDistanceFrequency() {
        return distanceFrequency;
    }

    public void setDistanceFrequency(String distanceFrequency) {
        this.distanceFrequency = distanceFrequency;
    }

    public String getCalorieFrequency() {
        return calorieFrequency;
    }

    public void setCalorieFrequency(String calorieFrequency) {
        this.calorieFrequency = calorieFrequency;
    }
}
