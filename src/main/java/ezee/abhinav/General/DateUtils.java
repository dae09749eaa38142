/*
 * Static helpers that turn date and time text from one SimpleDateFormat pattern into another, read
 * the device clock into fixed patterns, measure gaps between times or dates, step dates forward,
 * and map weekdays to two-letter keys or day numbers. No state is shared between methods. Every
 * method builds its own formatters on each call, which keeps the non-thread-safe SimpleDateFormat
 * off any shared path. Parsing and formatting run in the device's default time zone, and patterns
 * without an explicit locale follow the device locale. getAllDated drives the other helpers: it
 * formats each day, asks getDaysKey2 for its key and asks getNextDate2 for the following day.
 */
package ezee.abhinav.General;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Reads "dd-MM-yyyy" and writes the day, a short month name and the year, joined by dashes.
     * The month name is in the device locale because no locale is passed. When the text does not
     * parse, the stack trace is printed and null is returned.
     */
    public static String parseddMMYToddMMMyyyy(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sf = new SimpleDateFormat("dd-MMM-yyyy");
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Takes the same input as parseddMMYToddMMMyyyy but drops the day, keeping only the short
     * month name and the year. A parse failure returns null.
     */
    public static String MMMyyyy(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sf = new SimpleDateFormat("MMM-yyyy");
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * The input must carry the time as well, as "dd-MM-yyyy HH:mm:ss". A date alone fails to parse
     * and yields null.
     */
    public static String parseddMMYToyyyyMMddZ(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // The quoted 'T' and 'Z' are printed as letters, so the digits stay in the device's time
        // zone rather than being shifted to UTC.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Both strings are parsed as times on the same base day, so the difference is purely time of
     * day. For example, "09:00:00" to "10:30:15" is 5,415,000 ms: 5415 s, 90 min and 1 h are
     * printed, and 90 is returned.
     */
    public static long parseTimeDiff(String fromTime, String toTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(fromTime);
            d2 = format.parse(toTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //in milliseconds
        long diff = d2.getTime() - d1.getTime();

        long diffSeconds = diff / 1000;
        // Integer division truncates toward zero, so partial minutes are lost in both directions.
        // "10:00:00" to "09:59:30" is -30,000 ms and returns 0, while a toTime a full minute or
        // more earlier gives a negative result.
        long diffMinutes = diff / (60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);

        System.out.println("Time in seconds: " + diffSeconds + " seconds.");
        System.out.println("Time in minutes: " + diffMinutes + " minutes.");
        System.out.println("Time in hours: " + diffHours + " hours.");
        return diffMinutes;
    }

    /**
     * Takes "yyyy-MM-dd" text and returns the whole days from fromTime to toTime, negative when
     * toTime is earlier.
     */
    public static long parseDayDiff(String fromTime, String toTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(fromTime);
            d2 = format.parse(toTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //in milliseconds
        long diff = d2.getTime() - d1.getTime();

        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);
        // Days come from truncated hours, so a ten-day span is 240 hours and gives 10, and any
        // partial day is dropped.
        long diffInDays = diffHours / (24);

        System.out.println("Time in seconds: " + diffSeconds + " seconds.");
        System.out.println("Time in minutes: " + diffMinutes + " minutes.");
        System.out.println("Time in hours: " + diffHours + " hours.");
        return diffInDays;
    }


    public static String parseddMMYToyyyyMMdd(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        // Only the output formatter fixes a locale. With numeric-only fields this keeps the digits
        // Western whatever the device language.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Uses the English short weekday name so that the switch cases match on any device locale,
     * then maps it to a two-letter key, such as "Wed" to "WE". The empty default remains only if
     * the name matches none of the seven cases.
     */
    public static String getDaysKey() {
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EE", Locale.ENGLISH);
        String strDate = dateFormat.format(today.getTime());

        String DayValue = "";
        switch (strDate) {
            case "Mon":
                DayValue = "MO";
                break;
            case "Tue":
                DayValue = "TU";
                break;
            case "Wed":
                DayValue = "WE";
                break;
            case "Thu":
                DayValue = "TH";
                break;
            case "Fri":
                DayValue = "FR";
                break;
            case "Sat":
                DayValue = "SA";
                break;
            case "Sun":
                DayValue = "SU";
                break;
        }

        return DayValue;
    }

    /**
     * Compares two "HH:mm" times on the same base day and is true only when mToTime is strictly
     * later. "09:15" against "09:30" is true, equal times give false, and a parse failure of
     * either value gives false.
     */
    public static boolean isDateGreater(String mCurrentTime, String mToTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            Date d1 = sdf.parse(mCurrentTime);
            Date d2;
            try {
                d2 = sdf.parse(mToTime);
                if (d2.after(d1))
                    return true;
                else
                    return false;
            } catch (ParseException e) {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns a Calendar holding the parsed "HH:mm:ss" time on the formatter's base day rather
     * than today. It returns null when parsing fails, so callers must check for null before use.
     */
    public static Calendar getTime(String mToTime) {

        Calendar toTime = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(mToTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        toTime.setTime(date);

        return toTime;
    }

    /**
     * Applies the same weekday-to-key mapping as getDaysKey() to a given "dd-MM-yyyy" date, and
     * returns "" when the text does not parse.
     */
    public static String getDaysKey(String mFromDate) {

        Calendar fDate = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = sdf.parse(mFromDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        fDate.setTime(date);

        Date today = fDate.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EE", Locale.ENGLISH);
        String strDate = dateFormat.format(today.getTime());

        String DayValue = "";
        switch (strDate) {
            case "Mon":
                DayValue = "MO";
                break;
            case "Tue":
                DayValue = "TU";
                break;
            case "Wed":
                DayValue = "WE";
                break;
            case "Thu":
                DayValue = "TH";
                break;
            case "Fri":
                DayValue = "FR";
                break;
            case "Sat":
                DayValue = "SA";
                break;
            case "Sun":
                DayValue = "SU";
                break;
        }

        return DayValue;
    }

    /**
     * Lists, comma-separated, every date from mFromDate to mToDate inclusive (both "yyyy-MM-dd")
     * whose weekday key appears in days.
     */
    public static String getAllDated(String mFromDate, String mToDate, String days) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;
        StringBuilder builder = new StringBuilder();

        try {
            startDate = formatter.parse(mFromDate);
            endDate = formatter.parse(mToDate);

            // The loop stops once startDate passes endDate. A start after the end therefore yields
            // "", and equal dates give exactly one candidate.
            while (startDate.compareTo(endDate) <= 0) {
                String dateStr = formatter.format(startDate);

                // This is a plain substring test, so days can be any text that contains the wanted
                // keys. With days "MO,FR", a Monday is kept and a Tuesday is skipped.
                if (days.contains(getDaysKey2(dateStr))) {
                    // The comma is added only before the second and later matches, so the result
                    // never starts or ends with one.
                    if (builder.length() > 0)
                        builder.append(",");
                    builder.append(dateStr);
                }

                // Each step formats the day, adds one day through getNextDate2 and reparses, so
                // the loop advances one calendar day at a time. getNextDate2 also prints each date
                // to standard output.
                String nextDate = getNextDate2(dateStr);
                startDate = formatter.parse(nextDate);
            }

        } catch (ParseException e) {
            // A parse failure ends the walk and returns whatever was collected so far, which is ""
            // if either bound failed to parse.
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * Performs the same inclusive day-by-day walk as the three-argument getAllDated but without
     * the weekday filter, so every date in the range is listed.
     */
    public static String getAllDated(String mFromDate, String mToDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;
        StringBuilder builder = new StringBuilder();

        try {
            startDate = formatter.parse(mFromDate);
            endDate = formatter.parse(mToDate);

            while (startDate.compareTo(endDate) <= 0) {
                String dateStr = formatter.format(startDate);
                if (builder.length() > 0)
                    builder.append(",");

                builder.append(dateStr);

                String nextDate = getNextDate2(dateStr);
                startDate = formatter.parse(nextDate);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    /**
     * Applies the same mapping as getDaysKey(String) but reads "yyyy-MM-dd", the form getAllDated
     * passes in.
     */
    public static String getDaysKey2(String mFromDate) {

        Calendar fDate = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(mFromDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        fDate.setTime(date);

        Date today = fDate.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EE", Locale.ENGLISH);
        String strDate = dateFormat.format(today.getTime());

        String DayValue = "";
        switch (strDate) {
            case "Mon":
                DayValue = "MO";
                break;
            case "Tue":
                DayValue = "TU";
                break;
            case "Wed":
                DayValue = "WE";
                break;
            case "Thu":
                DayValue = "TH";
                break;
            case "Fri":
                DayValue = "FR";
                break;
            case "Sat":
                DayValue = "SA";
                break;
            case "Sun":
                DayValue = "SU";
                break;
        }

        return DayValue;
    }

    /**
     * Reads "dd-MM-yyyy" and returns the weekday as a number from "1" for Sunday to "7" for
     * Saturday, the same order as Calendar.DAY_OF_WEEK.
     */
    public static String getDaysId(String mFromDate) {

        Calendar fDate = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = sdf.parse(mFromDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        fDate.setTime(date);

        Date today = fDate.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("EE", Locale.ENGLISH);
        String strDate = dateFormat.format(today.getTime());

        String DayValue = "";
        switch (strDate) {
            case "Mon":
                DayValue = "2";
                break;
            case "Tue":
                DayValue = "3";
                break;
            case "Wed":
                DayValue = "4";
                break;
            case "Thu":
                DayValue = "5";
                break;
            case "Fri":
                DayValue = "6";
                break;
            case "Sat":
                DayValue = "7";
                break;
            case "Sun":
                DayValue = "1";
                break;
        }

        return DayValue;
    }

    /**
     * Writes the date with no separators as "yyyyMMdd", so the results sort in date order as plain
     * text.
     */
    public static String parseddMMYToyyyyMMdd_(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Reads a 24-hour hour (HH) followed by an AM/PM marker, then writes the day, short month name
     * and year, followed by a 12-hour time with its marker. It differs from
     * parseYddMMTime2ToddMMMyyyy only in reading the input hour with HH instead of hh. Both return
     * null on a parse failure.
     */
    public static String parseYddMMTimeToddMMMyyyy(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss a");
        SimpleDateFormat sf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String parseYddMMTime2ToddMMMyyyy(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        SimpleDateFormat sf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The output locale is fixed to English, so the month abbreviation is always English here,
     * unlike in parseddMMYToddMMMyyyy, which uses the device locale.
     */
    public static String parseYddMMToddMMMyyyy(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" text into a relative label. It gives "Today" or "Yesterday" with
     * a 12-hour time, a weekday, month and day label for other dates in the current year, and a
     * full date with the year otherwise. It returns null when parsing fails.
     */
    public static String getFormattedDate(Context context, String smsTimeInMilis) {
        Calendar smsTime = Calendar.getInstance();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateObj = null;
        try {
            dateObj = formatter.parse(smsTimeInMilis);

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // Passing through milliseconds copies the parsed instant into smsTime, whose calendar
        // fields are then compared with now.
        long time = dateObj.getTime();

        smsTime.setTimeInMillis(time);

        Calendar now = Calendar.getInstance();

        final String timeFormatString = "h:mm aa";
        final String dateTimeFormatString = "EEEE, MMMM d, h:mm aa";
        // The Today and Yesterday tests both require the same year and compare day-of-year. A time
        // from the last day of the previous year, viewed on the first day of a new year, therefore
        // falls through to the branch that includes the year.
        if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == smsTime.get(Calendar.DAY_OF_YEAR)) {
            return "Today " + DateFormat.format(timeFormatString, smsTime);
        } else if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) - smsTime.get(Calendar.DAY_OF_YEAR) == 1) {
            return "Yesterday " + DateFormat.format(timeFormatString, smsTime);
        } else if (now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)) {
            return DateFormat.format(dateTimeFormatString, smsTime).toString();
        } else {
            return DateFormat.format("MMMM dd yyyy, h:mm aa", smsTime).toString();
        }
    }

    /**
     * Converts "yyyy-MM-dd" to "dd-MM-yyyy" by reversing the field order and keeping the dash
     * separators.
     */
    public static String parseYddMMToddMMyyyy(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sf = new SimpleDateFormat("dd-MM-yyyy");
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Converts a 24-hour "HH:mm" time to 12-hour form with a marker, such as "14:30" to "02:30 PM"
     * in an English locale. The marker text follows the device locale.
     */
    public static String parseTimeTohhmm_a(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sf = new SimpleDateFormat("hh:mm a");
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Works like parseTimeTohhmm_a but keeps the seconds, so "14:30:05" gives "02:30:05 PM".
     */
    public static String parseTimeTohhmmss_a(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sf = new SimpleDateFormat("hh:mm:ss a");
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Accepts seconds in the input but drops them, and forces an English marker: "18:45:10" gives
     * "06:45 PM".
     */
    public static String parseTimeTohhmm22_a(String pDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        String date = null;
        try {
            Date dateObj = formatter.parse(pDate);
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns the current time in 12-hour form with a marker, such as "07:05 PM". get24HrSysTime
     * returns the same moment as "19:05".
     */
    public static String getSysTime() {

        Date date = new Date();
        SimpleDateFormat form = new SimpleDateFormat("hh:mm a");
        return form.format(date);
    }

    public static String get24HrSysTime() {

        Date date = new Date();
        SimpleDateFormat form = new SimpleDateFormat("HH:mm");
        return form.format(date);
    }

    /**
     * Returns today's date as "yyyy-MM-dd". getSysCurrentDateYYYYmmdd2 uses the identical pattern
     * and returns the same text.
     */
    public static String getSysCurrentDateYYYYmmdd() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String getSysCurrentDateYYYYmmdd2() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Returns the year, the short month name in the device locale and the day, separated by
     * spaces.
     */
    public static String getSysCurrentDateYYYYmmmdd() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy MMM dd");
        return sdf.format(date);
    }

    /**
     * Returns the current month as two digits, from "01" to "12".
     */
    public static String getSysCurrentMount() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(date);
    }

    /**
     * First day of the current month as "yyyy-MM-dd", for example "2026-02-01".
     */
    public static String getSysCurrentMonthStart() {
        // The "01" in the pattern is literal text, so only the year and month come from the clock.
        return new SimpleDateFormat("yyyy-MM-01").format(new Date());
    }

    /**
     * Last day of the current month as "yyyy-MM-dd", for example "2026-02-28".
     */
    public static String getSysCurrentMonthEnd() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum returns 28, 29, 30 or 31 for the calendar's current month and year, so
        // leap years are handled.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * The English locale is fixed here, which keeps the digits Western on any device.
     */
    public static String getSysCurrentDateddmmYYYY() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        return sdf.format(date);
    }


    /**
     * Returns the current date and time as "yyyy-MM-dd HH:mm:ss", the form that getFormattedDate
     * and getDateTime read.
     */
    public static String getSysCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Returns the current 24-hour time with seconds, the form that parseTimeDiff, getTime and
     * getHrExtraDate accept.
     */
    public static String getSysCurrentTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Uses HH together with a marker, so the hour stays in 24-hour form while "AM" or "PM" is
     * still appended: 15:00 gives "15:00:00 PM".
     */
    public static String getSysCurrentDateTime3() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a");
        return sdf.format(date);
    }

    /**
     * Returns the date alone in US order, "MM/dd/yyyy".
     */
    public static String getSysCurrentDateTime4() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        return sdf.format(date);
    }

    /**
     * Joins the date and time with an underscore instead of a space, giving a form such as
     * "yyyy-MM-dd_14:30:05".
     */
    public static String getSysCurrentDateTime2() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Works like getSysCurrentDateTime but stops at minutes, without seconds.
     */
    public static String getSysCurrentDateTime5() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * Adds 30 days, not one month, to a "yyyy-MM-dd" date, so day 15 of a 31-day month gives day
     * 14 of the next month. If parsing fails, the calendar keeps the current time and the result
     * is 30 days from today.
     */
    public static String getNextDate(String str) {
        SimpleDateFormat println = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(println.parse(str));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        calendar.add(Calendar.DATE, 30);

        String convertedDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getTimeInMillis()));

        System.out.println("String date:" + str);

        return convertedDate;
    }


    /**
     * Adds one day to a "yyyy-MM-dd" date, with Calendar.add rolling over month and year ends. A
     * parse failure returns tomorrow's date. It also prints the input to standard output.
     */
    public static String getNextDate2(String str) {
        SimpleDateFormat println = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(println.parse(str));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        calendar.add(Calendar.DATE, 1);

        String convertedDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getTimeInMillis()));

        System.out.println("String date:" + str);

        return convertedDate;
    }



    /**
     * Adds no years (a negative value subtracts) and returns "yyyy-MM-dd HH:mm:ss". A parsed date
     * starts at midnight, so the time part is normally "00:00:00". Calendar.add pins an
     * out-of-range day, so the 29th of February moved into a non-leap year becomes the 28th. On a
     * parse failure it counts from the current date and time.
     */
    public static String addYears(String str,int no) {
        SimpleDateFormat println = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(println.parse(str));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        calendar.add(Calendar.YEAR, no);

        String convertedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(calendar.getTimeInMillis()));

        System.out.println("String date:" + str);

        return convertedDate;
    }


    /**
     * Reads a US-style "M/dd/yyyy HH:mm:ss a" stamp, where M accepts one- or two-digit months, and
     * keeps only the date as "yyyy-MM-dd". It returns null when parsing fails.
     */
    public static String examDate(String date) {

        SimpleDateFormat formatter = new SimpleDateFormat("M/dd/yyyy HH:mm:ss a");
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = null;
        try {
            Date dateObj = formatter.parse(date);
            date1 = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date1;
    }

    /**
     * Takes the same input as examDate and writes the date as "MM-dd-yyyy".
     */
    public static String videoDate(String date) {

        SimpleDateFormat formatter = new SimpleDateFormat("M/dd/yyyy HH:mm:ss a");
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd-yyyy");
        String date1 = null;
        try {
            Date dateObj = formatter.parse(date);
            date1 = sf.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date1;
    }


    /**
     * Adds one hour to an "HH:mm:ss" time. Only the time is formatted, so "23:30:00" wraps to
     * "00:30:00". A parse failure starts from the current time instead.
     */
    public static String getHrExtraDate(String str) {
        SimpleDateFormat println = new SimpleDateFormat("HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(println.parse(str));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        calendar.add(Calendar.HOUR_OF_DAY, 1);

        String convertedDate = new SimpleDateFormat("HH:mm:ss").format(new Date(calendar.getTimeInMillis()));

        System.out.println("String date:" + convertedDate);

        return convertedDate;
    }

    /**
     * Parses and reprints str with the same pattern without changing it, returning the time as
     * two-digit "HH:mm:ss", or the current time on a parse failure. getPrevExtraDate does the
     * same.
     */
    public static String getNEXTExtraDate(String str) {
        SimpleDateFormat println = new SimpleDateFormat("HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(println.parse(str));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        String convertedDate = new SimpleDateFormat("HH:mm:ss").format(new Date(calendar.getTimeInMillis()));

        System.out.println("String date:" + convertedDate);

        return convertedDate;
    }

    public static String getPrevExtraDate(String str) {
        SimpleDateFormat println = new SimpleDateFormat("HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(println.parse(str));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        String convertedDate = new SimpleDateFormat("HH:mm:ss").format(new Date(calendar.getTimeInMillis()));

        System.out.println("String date:" + convertedDate);

        return convertedDate;
    }


    /**
     * sf reads the "yyyy-MM-dd HH:mm:ss" input, and formatter writes the ISO-style output with a
     * literal 'T'.
     */
    public static String getDateTime(String date) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = null;
        try {
            Date dateObj = sf.parse(date);
            // The "-07:00" offset is appended as fixed text while the digits remain the
            // device-local time, so an input time of "14:30:05" becomes "T14:30:05-07:00".
            date1 = formatter.format(dateObj) + "-07:00";
        } catch (Exception e) {
            // Any exception, not only a parse failure, returns null.
            return null;
        }

        return date1;
    }


    /**
     * Picks a greeting from the current hour (0 to 23): 0 to 11 is morning, 12 to 15 afternoon, 16
     * to 20 evening and 21 to 23 night. For example, hour 15 gives "Good Afternoon" and hour 16
     * gives "Good Evening".
     */
    public static String getNotificationMessage() {
        String msg = "";
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);


        if (timeOfDay >= 0 && timeOfDay < 12) {
            msg = "Good Morning";
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            msg = "Good Afternoon";
        } else if (timeOfDay >= 16 && timeOfDay < 21) {
            msg = "Good Evening";
        } else if (timeOfDay >= 21 && timeOfDay < 24) {
            msg = "Good Night";
        } else {
            msg = "";
        }

        return msg;
    }

    /**
     * A question's time in seconds as the stored minutes.seconds text: 68 gives "1.08", -1
     * (a reading before the clock's first tick) gives "-0.01".
     */
    public static String minutesDotSeconds(double seconds) {
        // The cast after Math.abs drops any fraction, so 68.9 seconds also gives "1.08". The sign
        // is added separately, so -0.5 gives "-0.00". Locale.US keeps the digits ASCII.
        int whole = (int) Math.abs(seconds);
        return String.format(Locale.US, "%s%d.%02d", seconds < 0 ? "-" : "", whole / 60, whole % 60);
    }
}
