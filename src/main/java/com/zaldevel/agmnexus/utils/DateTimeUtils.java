/*
 * Converts between "yyyy-MM-dd HH:mm:ss" text, Date objects, epoch millis and display strings, all
 * through static helpers. Most parsers and formatters come from createFormat, which builds a fresh
 * SimpleDateFormat in the device's default time zone on each call, so no formatter instance is
 * shared. Most parsing helpers swallow ParseException and fall back to an empty string, null, 0 or
 * the current time, while parseDateTimeToMillis rethrows through sneakyThrow. Locale-aware output
 * relies on Android's DateFormat skeleton matching and utilcode's TimeUtils.millis2String, and the
 * methods at the end are thin aliases that forward to the others.
 */
package com.zaldevel.agmnexus.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.zaldevel.agmnexus.base.BaseApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * All members are static and the class is abstract, so it is used without creating instances.
 */
public abstract class DateTimeUtils {
    /**
     * <br>功能简述:将时间字符串转变为毫秒(格式yyyy-MM-dd HH:mm:ss)
     * @param dateTime (yyyy-MM-dd HH:mm:ss)
     * @return 毫秒
     */
    public static long parseDateTimeToMillis(String dateTime) {
        try {
            SimpleDateFormat df = createFormat("yyyy-MM-dd HH:mm:ss");
            // Any failure, including ParseException or a null argument, reaches the catch block
            // and is rethrown unchanged instead of being wrapped.
            return df.parse(dateTime).getTime();
        } catch (Throwable t) {
            // Here T is inferred as RuntimeException, so the compiler accepts the call without a
            // throws clause; the outer throw only satisfies flow analysis, because sneakyThrow
            // never returns normally.
            throw sneakyThrow(t);
        }
    }

    /**
     * <br>功能简述:将参数的时间转变为日期
     * @return 日期((格式yyyy-MM-dd))
     */
    public static String toDateString(String dateTime){
        Date date = null;
        SimpleDateFormat df = createFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // A failed parse only logs the stack trace and leaves date null, which the check below
            // turns into an empty result.
            date = df.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }
        // The output formatter uses the same default zone as the parser, so the date part is
        // exactly the one written in the input text.
        SimpleDateFormat dfDate = createFormat("yyyy-MM-dd");
        return dfDate.format(date);
    }

    /**
     * <br>功能简述:将参数的时间转变为时间
     * @return 时间(格式HH:mm:ss)
     */
    public static String toTimeString(String dateTime){
        Date date = null;
        SimpleDateFormat df = createFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = df.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }
        // The output formatter uses the same default zone as the parser, so the time of day comes
        // back as written, without seconds being dropped.
        SimpleDateFormat dfDate = createFormat("HH:mm:ss");
        return dfDate.format(date);
    }
    public static String formatDate(Date date,String pattern){
        SimpleDateFormat sdf = createFormat(pattern);
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, and a null date fails in format.
        return sdf.format(date);
    }
    /**
     * <br>功能简述:得到周岁
     */
    public static int getAgeFromString(String birthday){
        // Empty input and text that matches neither form accepted by parseDate both give age 0.
        if(TextUtils.isEmpty(birthday))return 0;
        Date date = parseDate(birthday);
        if(date == null)return 0;
        return getAge(date);
    }
    /**
     * <br>功能简述:得到周岁
     */
    public static int getAge(Date date){
        Date current = new Date();
        current.setTime(System.currentTimeMillis());

        if (date == null)
        {
            return 0;
        }
        else
        {
            // Both year fields share the same years-since-1900 base, so subtracting them gives the
            // calendar year difference. One year is then removed if this year's birthday is still
            // ahead. Example: birth month index 4 and day 20, today month index 4 and day 10. The
            // months are equal and 20 > 10, so age drops by one.
            int age = current.getYear() - date.getYear();

            if ( date.getMonth()  >  current.getMonth() )
            {
                age = age - 1;
            }
            else if (date.getMonth() ==  current.getMonth())
            {
                if ( date.getDate()  >  current.getDate() )
                {
                    age = age - 1;
                }
            }

            return age;
        }
    }

    /**
     * <br>功能简述:得到当前系统日期格式(格式yyyy-MM-dd)
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = createFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * <br>功能简述:根据日期获取是这个月的多少号
     */
    public static int getDayOfMonth(Date date){
        // -1 signals a null date; otherwise the result is the 1-based day read in the default
        // zone.
        int day = -1;
        if(date != null){
            Calendar   calendar   =   Calendar.getInstance();
            calendar.setTime(date);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        return day;
    }




    /**
     * <br>功能简述:得到GMT Time
     * @return 日期
     */
    public static Date getGmtNow(){
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        // Formats the current instant as GMT wall-clock text, then reparses that text in the
        // default zone. The returned Date therefore reads, in local fields, as the current GMT
        // time. Example: at GMT+8 with a local time of 18:00, the text is 10:00, and the result is
        // the instant that is 10:00 local.
        SimpleDateFormat sdf = createFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(timeZone);
        String date = sdf.format(new Date());
        // A new formatter is needed because sdf now carries the GMT zone, and reusing it would
        // give back the unshifted instant.
        sdf = createFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        try {
            // If reparsing fails, now keeps its initial value, the current unshifted time.
            now = sdf.parse(date);
        } catch (ParseException e) {
        }
        return now;
    }



    /**
     * <br>功能简述:将参数日期转变为Gmt日期
     * @return 日期
     */
    public static Date parseDateGmt(String date){
        // Empty text returns the shifted GMT now; a null argument throws NullPointerException from
        // equals.
        if(date.equals("")){
            return getGmtNow();
        }
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        SimpleDateFormat sdf = createFormat("yyyy-MM-dd");
        sdf.setTimeZone(timeZone);
        SimpleDateFormat sdf2 = createFormat("yyyy-MM-dd");
        SimpleDateFormat adf2 = createFormat("yyyy-MM-dd");
        // Input that is not yyyy-MM-dd leaves this value, the current instant, as the result.
        Date now = new Date();
        try {
            // Parses the text as a local midnight, renders that instant as a GMT date, then
            // reparses it as local midnight. In zones ahead of GMT this moves the date back one
            // day. Example: at GMT+8, local midnight is 16:00 GMT of the previous day, so the
            // previous day's local midnight is returned. In zones behind GMT the date is
            // unchanged.
            date = sdf.format(sdf2.parse(date));
            now = adf2.parse(date);
        } catch (ParseException e) {
        }
        return now;

    }

    /**
     * <br>功能简述:将分钟按照规定转换
     */
    public static String formatMinutesText(int minutes,Context context){
        String minute_text;
        // Counts below 60 become zero-padded minutes followed by the string for resource id
        // 2131887050, while zero is written as a plain "0". Counts of 60 or more are split into
        // zero-padded hours and a remainder.
        if(minutes == 0){
            minute_text = 0 + " " + context.getString(2131887050);
        }else if(minutes < 10){
            minute_text = "0"+ minutes + " " + context.getString(2131887050);
        }else if(minutes < 60){
            minute_text = minutes + " " + context.getString(2131887050);
        }else{
            int hours = minutes/60;
            String hours_text = String.valueOf(hours);
            if(hours<10){
                hours_text = "0"+hours;
            }
            // Example: 125 gives hours 2 (shown as "02") and mins 5, producing "02 X 05 Y". X and
            // Y are the strings for ids 2131886911 and 2131887050.
            int mins = minutes%60;
            if(mins == 0){
                minute_text = hours_text +" "+context.getString(2131886911);
            }else if(mins < 10){
                minute_text = hours_text +" "+context.getString(2131886911)+" 0"+mins+" "+context.getString(2131887050);
            }else{
                minute_text = hours_text +" "+context.getString(2131886911)+" "+mins+" "+context.getString(2131887050);
            }
        }
        return minute_text;
    }

    /**
     * <br>功能简述:将分钟按照规定转换
     */
    public static String formatTimeOffset(int minutes,Context context){
        // The sign is removed first and added back at the end as a "- " or "+ " prefix, so zero
        // comes out with "+ ". Unlike formatMinutesText, counts are not padded, and zero uses the
        // same resource id as whole hours. Example: -90 sets flag, becomes 90, splits into 1 and
        // 30, and produces "- 1 X 30 Y".
        boolean flag = false;
        if(minutes < 0){
            flag = true;
            minutes = -minutes;
        }
        String minute_text;
        if(minutes == 0){
            minute_text = 0 + " " + context.getString(2131886910);
        }else if(minutes < 60){
            minute_text = minutes + " " + context.getString(2131887049);
        }else{
            int hours = minutes/60;
            int mins = minutes%60;
            if(mins == 0){
                minute_text = hours +" "+context.getString(2131886910);
            }else {
                minute_text = hours +" "+context.getString(2131886910)+" "+mins+" "+context.getString(2131887049);
            }
        }
        return flag ? "- "+minute_text : "+ "+ minute_text;
    }


    /**
     * <br>功能简述:根据输入的时间分，返回分钟（距离0点）
     */
    public static String toMinutesOfDay(String timeHoursOfDay) {

        String hours = null;
        // Empty text, null or the literal text "null" returns an empty string, while text that
        // fails to parse falls through and returns null.
        if (TextUtils.isEmpty(timeHoursOfDay) || timeHoursOfDay.equals("null")) {
            return "";
        }
        SimpleDateFormat sdf = createFormat("HH:mm");

        try {
            Date dates = sdf.parse(timeHoursOfDay);
            Date now = sdf.parse("00:00");
            // Both values parse against the same base day in the default zone, so their difference
            // is the number of minutes since midnight. Example: "07:45" gives 465. Lenient parsing
            // also lets "25:10" through as 1510.
            hours = String.valueOf((int) ((dates.getTime() - now.getTime()) / (60 * 1000)));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return hours;
    }

    /**
     * <br>功能简述:根据日期获取月份
     */
    public static int getMonth(Date date){
        int mon = -1;
        if(date != null){
            Calendar   calendar   =   Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH is 0-based, so adding one gives 1 to 12; -1 is returned for a null
            // date.
            mon = calendar.get(Calendar.MONTH) + 1;
        }
        return mon;
    }

    /**
     * 使用系统默认时区创建一个给定格式串的simpleDateFormat
     */

    public static SimpleDateFormat createFormat(String format){
        // Each call returns a new formatter in the default locale, because SimpleDateFormat keeps
        // mutable parse and format state.
        SimpleDateFormat df = new SimpleDateFormat(format);
        df.setTimeZone(TimeZone.getDefault());
        return df;
    }

    /**
     * Returns the whole-hour part of a minute count as at least two digits, or "00" below 60. Null
     * or non-integer text returns defaultTime. Example: "135" gives 2, shown as "02", and "600"
     * gives "10".
     */
    public static String formatHours(String minutes,String defaultTime){
        String minutesHour = defaultTime;
        if(null == minutes){
            return defaultTime;
        }
        int totalMinute = 0;
        try {
            totalMinute = Integer.valueOf(minutes);
        }catch (NumberFormatException e ){
            return defaultTime;
        }
        if(totalMinute >= 60){
            int h = totalMinute / 60;
            if(h <10){
                minutesHour = "0"+h;
            }else{
                minutesHour = String.valueOf(h);
            }
        }else{
            minutesHour = "00";
        }
        return minutesHour;
    }

    /**
     * Returns the minutes left after whole hours, padded to two digits; totals of zero or less
     * give "00". Example: "135" gives "15" and "62" gives "02".
     */
    public static String formatMinutes(String minutes,String defaultTime){
        String minutesMin = defaultTime;
        if(null == minutes){
            return defaultTime;
        }
        int totalMinute = 0;
        try {
            totalMinute = Integer.valueOf(minutes);
        }catch (NumberFormatException e ){
            return defaultTime;
        }
        if(totalMinute >0){
            int m = totalMinute%60;
            if(m <10){
                minutesMin = "0"+m;
            }else{
                minutesMin = String.valueOf(m);
            }
        }else{
            minutesMin = "00";
        }
        return minutesMin;
    }

    /**
     * 根据分钟数计算小时分钟 返回数组{小时字符串 分钟字符串}
     */
    public static String[] splitHoursMinutes(int totalMinutes){
        // Example: 135 gives {"02", "15"}. The hour part has no upper limit, so 1500 gives {"25",
        // "00"}.
        int hours = totalMinutes/60;
        int minutes = totalMinutes%60;
        String[] result = new String[2];
        result[0] = padTwoDigits(hours);
        result[1] = padTwoDigits(minutes);
        return result;
    }

    /**
     * 返回两位数的字符串
     * @param num
     *      数字
     * @return
     *      字符串
     */
    public static String padTwoDigits(int num){
        // Any value below 10, negatives included, gets a leading zero. Values of 10 or more are
        // left as they are, so 123 stays "123".
        String numStr = "00";
        if(num == 0){
            numStr = "00";
        }else if(num < 10){
            numStr ="0"+num;
        }else{
            numStr = ""+num;
        }
        return numStr;
    }

    /**
     * 得到当前系统日期时间格式(格式yyyy-MM-dd HH:mm:ss)
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = createFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 得到日期的年
     */
    public static int getYear(Date date) {
        // -1 is returned for a null date; otherwise the calendar year is read in the default zone.
        int year = -1;
        if(date != null){
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            year = c.get(Calendar.YEAR);
        }

        return year;
    }

    public static String formatElapsed(long elapsed) {
        SimpleDateFormat sdf = createFormat("mm:ss");
        // UTC keeps a zone with a non-whole-hour offset from shifting the mm:ss part.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date elapsedDate = new Date(elapsed);
        // The hours come from integer division of the millis, and mm:ss comes from formatting the
        // duration as a UTC instant, which wraps every hour. Example: 3,723,000 ms gives hours 1,
        // padded to "01", and mm:ss "02:03", so the result is "01:02:03".
        String unpaddedSeconds = "" + (((int) elapsed) / 60 / 60/ 1000);
        String finalString = (unpaddedSeconds.length() < 2 ? "0"
                + unpaddedSeconds : unpaddedSeconds) + ":"
                + sdf.format(elapsedDate);
        return finalString;
    }

    public static String formatTimeWithPattern(long timeInMillis, String pattern) {
        // getBestDateTimePattern turns the skeleton into the default locale's field order and
        // separators, and createFormat applies the default zone.
        return TimeUtils.millis2String(
                timeInMillis,
                createFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern))
        );
    }

    /**
     * 按系统12/24小时制格式化时间（时分秒）
     */
    public static String formatTimeByLocale(long timeInMillis, String timePattern,
                                            String timePatternOnly) {

        // Pattern matching and output use English whatever the device locale is, while the
        // device's 24-hour setting chooses between timePattern and timePatternOnly.
        Locale locale = Locale.ENGLISH;
        String pattern = DateFormat.getBestDateTimePattern(locale,
                DateFormat.is24HourFormat(BaseApplication.getInstance()) ? timePattern : timePatternOnly);
        return TimeUtils.millis2String(timeInMillis, new SimpleDateFormat(pattern, locale));
    }

    /**
     * 按系统12/24小时制格式化时间(含日期)
     */
    public static String formatDateTimeByLocale(long timeInMillis, String datePattern,
                                                String timePattern, String timePatternOnly) {
        Locale locale = Locale.ENGLISH;
        String pattern = DateFormat.getBestDateTimePattern(locale,
                DateFormat.is24HourFormat(BaseApplication.getInstance()) ? timePattern : timePatternOnly);
        // The date part follows the device locale through formatTimeWithPattern, while the time
        // part is rendered in English, and the two are joined by a space.
        return formatTimeWithPattern(timeInMillis, datePattern) + " " +
                TimeUtils.millis2String(timeInMillis, new SimpleDateFormat(pattern, locale));
    }

    /**
     * 根据本地语言环境,格式化字符串时间
     */
    public static String formatTimeRange(String startTime, String endTime) {
        String sTime = "", eTime = "";
        // A one-digit hour before the first colon gets a leading zero, so "9:30 AM" becomes "09:30
        // AM".
        if (startTime.split(":")[0].length() == 1) {
            sTime = "0" + startTime;
        } else {
            sTime = startTime;
        }

        if (endTime.split(":")[0].length() == 1) {
            eTime = "0" + endTime;
        } else {
            eTime = endTime;
        }

        String time = sTime + " - " + eTime;
        // Applies only with the 12-hour clock and a right-to-left layout. Each time must then hold
        // two space-separated tokens, which are swapped, and the order of the range is reversed.
        // Example: "09:30 AM" and "05:00 PM" give "PM 05:00 - AM 09:30".
        if (!android.text.format.DateFormat.is24HourFormat(BaseApplication.getInstance())
                && BaseApplication.getInstance().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            String[] array = sTime.split(" ");
            sTime = array[1] + " " + array[0];

            array = eTime.split(" ");
            eTime = array[1] + " " + array[0];

            time = eTime + " - " + sTime;
        }

        return time;
    }

    public static Date parseDate(String stringDate){
        if(TextUtils.isEmpty(stringDate)){
            return null;
        }else{
            Date date = null;
            SimpleDateFormat df = createFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Date-only text fails this full pattern and is caught by the yyyy-MM-dd retry; if
                // both fail, null is returned.
                date = df.parse(stringDate);
            } catch (ParseException e) {
                df = createFormat("yyyy-MM-dd");
                try {
                    date = df.parse(stringDate);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
            }
            return date;
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so whatever Throwable is passed, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }

    /**
     * This method and the wrappers below add no behaviour: each forwards straight to
     * formatTimeWithPattern, formatTimeByLocale, formatTimeRange, createFormat or formatElapsed.
     */
    public static String formatBySkeleton(long timeInMillis, String skeleton) {
        return formatTimeWithPattern(timeInMillis, skeleton);
    }

    public static String formatSkeleton(long timeInMillis, String skeleton) {
        return formatTimeWithPattern(timeInMillis, skeleton);
    }

    public static String formatLocalized(long timeInMillis, String skeleton) {
        return formatTimeWithPattern(timeInMillis, skeleton);
    }

    public static String formatHourMode(long timeInMillis, String timePattern, String timePatternOnly) {
        return formatTimeByLocale(timeInMillis, timePattern, timePatternOnly);
    }

    public static String formatRange(String startTime, String endTime) {
        return formatTimeRange(startTime, endTime);
    }

    public static String showStartEndTime(String startTime, String endTime) {
        return formatTimeRange(startTime, endTime);
    }

    public static SimpleDateFormat getDateFormat(String format) {
        return createFormat(format);
    }

    public static String formatDuration(long elapsed) {
        return formatElapsed(elapsed);
    }
}
