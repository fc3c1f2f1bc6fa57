// Stand-in for com.haibin.calendarview.CalendarView (haibin CalendarView library, not served): a
// month (or week) calendar that lays out and draws its days through the app's own MonthView /
// WeekView subclass, named in the layout by the month_view / week_view attributes, keeps a
// selectable range and scheme marks, and reports the selected day to its listener.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a single page view and rebuilds its cells in place on each selection, range change or page
 * turn, and jumps between pages without animation, whereas the library pages its month and week
 * views through view pagers.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private Calendar minDate = new Calendar(1971, 1, 1);
    private Calendar maxDate = new Calendar(2055, 12, 31);
    private Calendar selected;
    /** First day of the month shown (month mode) or of the week shown (week mode). */
    private java.util.Calendar shown;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private BaseView page;
    private boolean monthMode = true;
    private OnCalendarSelectListener selectListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthView = null;
        String weekView = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // Matches the attribute by its bare name in any namespace, whereas the library
                // reads it through its declared styleable attributes.
                if ("month_view".equals(name)) monthView = attrs.getAttributeValue(i);
                if ("week_view".equals(name)) weekView = attrs.getAttributeValue(i);
            }
        }
        selected = today();
        // When both attributes are set, only the month view is built, whereas the library builds
        // both a month view and a week view.
        if (monthView != null) {
            setMonthView(load(monthView));
        } else if (weekView != null) {
            setWeekView(load(weekView));
        } else {
            moveTo(selected);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("calendar view class not found: " + name, e);
        }
    }

    public void setMonthView(Class<?> cls) {
        monthMode = true;
        setPage(cls);
    }

    public void setWeekView(Class<?> cls) {
        monthMode = false;
        setPage(cls);
    }

    private void setPage(Class<?> cls) {
        try {
            BaseView view = (BaseView) cls.getConstructor(Context.class).newInstance(getContext());
            if (page != null) removeView(page);
            page = view;
            page.calendarView = this;
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create calendar view " + cls, e);
        }
        moveTo(selected);
    }

    private static Calendar today() {
        return Calendar.of(java.util.Calendar.getInstance());
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && inRange(selected)) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    /** Months are 1..12. Both ends are selectable. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = new Calendar(minYear, minMonth, minDay);
        maxDate = new Calendar(maxYear, maxMonth, maxDay);
        moveTo(selected);
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) schemes.putAll(map);
        moveTo(shownCalendar());
    }

    public void scrollToCurrent() {
        Calendar today = today();
        if (!inRange(today)) return;
        select(today, false);
    }

    public void scrollToPre() {
        page(-1);
    }

    public void scrollToNext() {
        page(1);
    }

    /** Turns one page back or forth and selects its first day (today on today's page). */
    private void page(int step) {
        java.util.Calendar c = (java.util.Calendar) shown.clone();
        if (monthMode) c.add(java.util.Calendar.MONTH, step);
        else c.add(java.util.Calendar.WEEK_OF_YEAR, step);
        java.util.Calendar end = (java.util.Calendar) c.clone();
        if (monthMode) end.add(java.util.Calendar.MONTH, 1);
        else end.add(java.util.Calendar.DAY_OF_MONTH, 7);
        end.add(java.util.Calendar.DAY_OF_MONTH, -1);
        Calendar first = Calendar.of(c);
        Calendar last = Calendar.of(end);
        if (last.compareTo(minDate) < 0 || first.compareTo(maxDate) > 0) return;
        Calendar today = today();
        Calendar target = today.compareTo(first) >= 0 && today.compareTo(last) <= 0 ? today : first;
        if (target.compareTo(minDate) < 0) target = minDate;
        if (target.compareTo(maxDate) > 0) target = maxDate;
        select(new Calendar(target.getYear(), target.getMonth(), target.getDay()), false);
    }

    void onDayTapped(Calendar day) {
        if (!inRange(day)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        select(day, true);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        moveTo(day);
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    private boolean inRange(Calendar day) {
        return day.compareTo(minDate) >= 0 && day.compareTo(maxDate) <= 0;
    }

    private Calendar shownCalendar() {
        return shown == null ? selected : Calendar.of(shown);
    }

    /** Shows the page holding day and rebuilds its cells. */
    private void moveTo(Calendar day) {
        java.util.Calendar c = day.toJava();
        if (monthMode) c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        else c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        shown = c;
        if (page == null) return;
        int month = monthMode ? c.get(java.util.Calendar.MONTH) + 1 : day.getMonth();
        java.util.Calendar cell = (java.util.Calendar) c.clone();
        int count = 7;
        if (monthMode) {
            cell.add(java.util.Calendar.DAY_OF_MONTH, 1 - cell.get(java.util.Calendar.DAY_OF_WEEK));
            count = 42;
        }
        Calendar today = today();
        page.items.clear();
        for (int i = 0; i < count; i++) {
            Calendar d = Calendar.of(cell);
            d.setCurrentMonth(d.getMonth() == month);
            d.setCurrentDay(d.equals(today));
            Calendar scheme = schemes.get(d.toString());
            if (scheme != null) {
                d.setScheme(scheme.getScheme());
                d.setSchemeColor(scheme.getSchemeColor());
            }
            page.items.add(d);
            cell.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        page.requestLayout();
        page.invalidate();
    }
}
