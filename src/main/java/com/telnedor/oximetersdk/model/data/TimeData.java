/*
 * Calendar date and time with every field zero until setCurrentTime fills it from the default time
 * zone, so toString of a fresh object gives "0000-00-00 00:00:00".
 */
package com.telnedor.oximetersdk.model.data;

import java.util.Calendar;

public class TimeData {
    int year;
    int month;
    int day;
    int hour;
    int minute;
    int second;

    /** Stores the clock's current date and time; the month counts from 1. */
    public void setCurrentTime() {
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is 0 and is stored as 1.
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY is the 24-hour field, 0 to 23.
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        second = now.get(Calendar.SECOND);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }
}
