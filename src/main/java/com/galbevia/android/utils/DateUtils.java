/*
 * Turns server timestamps into display strings. Most helpers build fresh SimpleDateFormat objects,
 * parse the input in UTC with the dateFormatter pattern, and then either reformat it with one of
 * the pattern factories or compute an elapsed-time label. Output patterns use the US locale from
 * getRegionalLocale, while String.format calls use the locale from LocaleUtils. Parse failures are
 * printed and become an empty string, or zero for getTimeDifference. getInstance returns one
 * shared instance, and its methods change none of its fields.
 */
package com.galbevia.android.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.sylelia.android.data.LocaleUtils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

public class DateUtils {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static DateUtils dateUtils = null;
    /**
     * Same layout as dateFormatter with a quoted Z, so the Z is matched as literal text and no
     * offset is read.
     */
    public String UTC_FORMAT = "yyyy-MM-d'T'k:m:s.SSS'Z'";

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormatter() {
        // Parse pattern for server timestamps: k reads the hour as 1-24, and single d, m and s
        // accept one or two digits. There is no zone field, so callers set UTC, and parse(String)
        // stops once the pattern is matched, so a trailing Z in the input is ignored.
        return new SimpleDateFormat("yyyy-MM-d'T'k:m:s.SSS", getRegionalLocale());
    }

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("d MMM, yyyy", getRegionalLocale());
    }

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateTimeFormat() {
        // The word at is inserted inside quotes through String.format, giving d MMM, yyyy 'at'
        // h:mm a, so it prints as text instead of being read as pattern letters.
        return new SimpleDateFormat(String.format(LocaleUtils.getInstance().getCurrentLocale(), "d MMM, yyyy '%s' h:mm a", "at"),
                getRegionalLocale());
    }

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat auctionDateFormat() {
        // MMMM prints the full month name, where dateFormat uses the short form.
        return new SimpleDateFormat("d MMMM, yyyy", getRegionalLocale());
    }

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat auctionDateTimeFormat() {
        // Uses the same quoted at insertion as dateTimeFormat, preceded by the full weekday and
        // month names.
        return new SimpleDateFormat(String.format(LocaleUtils.getInstance().getCurrentLocale(), "EEEE, d MMMM, yyyy '%s' h:mm a", "at"),
                getRegionalLocale());
    }

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormatWithoutYears() {
        return new SimpleDateFormat("d MMMM", getRegionalLocale());
    }

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat format_12_hour() {
        return new SimpleDateFormat("h:mm a", getRegionalLocale());
    }

    public static DateUtils getInstance() {
        if (dateUtils == null) {
            dateUtils = new DateUtils();
        }
        return dateUtils;
    }

    /**
     * A null date or an empty or null pattern returns an empty string before any formatter is
     * built. Unlike the factories, this formatter uses the LocaleUtils locale, so names follow the
     * app's current locale, and the caller chooses the zone.
     */
    public String formatDate(Date dateToFormat, String formatString, TimeZone timeZone) {
        if (dateToFormat == null || TextUtils.isEmpty(formatString)) {
            return "";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString, LocaleUtils.getInstance().getCurrentLocale());
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(dateToFormat);
    }

    public String getFormattedDate(String date) {
        SimpleDateFormat df = dateFormatter();
        SimpleDateFormat simpleDateFormat = dateFormat();
        // Only the parser is set to UTC, because the input carries no zone. The output formatter
        // keeps the device default zone, so the shown day can differ from the UTC day near
        // midnight.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        String reportDate = "";
        try {
            Date date1 = df.parse(date);
            reportDate = simpleDateFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return reportDate;
        }
        return reportDate;
    }

    public String getAuctionFormattedDate(String date) {
        SimpleDateFormat df = dateFormatter();
        SimpleDateFormat simpleDateFormat = auctionDateFormat();
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        String reportDate = "";
        try {
            Date date1 = df.parse(date);
            reportDate = simpleDateFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return reportDate;
        }
        return reportDate;
    }

    public long getTimeDifference(String dateStart) {
        Date dateStop = Calendar.getInstance().getTime();

        SimpleDateFormat df = dateFormatter();
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dD1 = null;

        long diff = 0;
        try {
            dD1 = df.parse(dateStart);
            // Positive when dateStart lies in the future and negative when it is past, in
            // milliseconds; a parse failure leaves diff at 0.
            diff = dD1.getTime() - dateStop.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    public String getDays(String dateStart) {
        Date dateStop = Calendar.getInstance().getTime();

        SimpleDateFormat df = dateFormatter();
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dD1;

        try {
            dD1 = df.parse(dateStart);
            long diff = dateStop.getTime() - dD1.getTime();
            // Splits the elapsed milliseconds into whole days, then the remaining hours and
            // minutes. Example: 5,400,000 ms gives 0 days and 1 hour, so the label is 1h ago;
            // 45,000 ms gives 0 minutes, so the label is <1 m ago.
            long diffDays = diff / (24 * 60 * 60 * 1000);
            long diffHours = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            long diffMinutes = diff % (60 * 60 * 1000) / (60 * 1000);
            long diffSeconds = diff % (60 * 1000) / (1000);

            // Only the largest nonzero unit is shown: days once at least one full day has passed,
            // otherwise hours, otherwise minutes. A future time makes diff negative, and division
            // truncates toward zero, so 30 minutes ahead prints -30m ago.
            if (diffDays == 0)
                if (diffHours == 0)
                    return diffMinutes == 0
                            ? "<1 m ago"
                            : String.format(LocaleUtils.getInstance().getCurrentLocale(), "%sm ago", diffMinutes);
                else
                    return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%sh ago", diffHours);
            else return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%sd ago", diffDays);

        } catch (ParseException | NullPointerException e) {
            // A null dateStart makes parse throw NullPointerException, which is caught together
            // with parse errors and gives an empty string.
            e.printStackTrace();
            return "";
        }
    }

    public String getVideoCallHistoryTimeStamp(String dateStart) {
        Date dateStop = Calendar.getInstance().getTime();
        String callTimeStamp = "";
        SimpleDateFormat dateFormatted = dateFormatWithoutYears();
        SimpleDateFormat df = dateFormatter();
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dD1;

        try {
            dD1 = df.parse(dateStart);
            long diff = dateStop.getTime() - dD1.getTime();
            // Counts full 24-hour periods, not calendar days: a call 9 hours ago shows only its
            // time even if it fell on the previous date, and one 30 hours ago shows Yesterday.
            long diffDays = diff / (24 * 60 * 60 * 1000);

            String time = format_12_hour().format(dD1);
            String formattedDate = dateFormatted.format(dD1);

            // 0 gives only the 12-hour time, 1 gives Yesterday plus the time, and any other count
            // gives the day and full month name plus the time; the long is cast to int for the
            // switch.
            switch ((int) diffDays) {
                case 1:
                    callTimeStamp = String.format(LocaleUtils.getInstance().getCurrentLocale(), "Yesterday, %s",
                            time);
                    break;
                case 0:
                    callTimeStamp = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s",
                            time);
                    break;
                default:
                    callTimeStamp = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s, %s",
                            formattedDate, time);
                    break;
            }

        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // Stays empty when parsing fails or the input is null.
        return callTimeStamp;
    }

    public String getFormattedDateAndTime(String date) {
        SimpleDateFormat df = dateFormatter();
        SimpleDateFormat simpleDateFormat = dateTimeFormat();
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String reportDate = "";
        try {
            Date date1 = df.parse(date);
            reportDate = simpleDateFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return reportDate;
        }
        return reportDate;
    }

    public String getAuctionFormattedDateAndTime(String date) {
        SimpleDateFormat simpleDateFormat = auctionDateTimeFormat();
        SimpleDateFormat df = dateFormatter();
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        String reportDate = "";
        try {
            Date date1 = df.parse(date);
            reportDate = simpleDateFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return reportDate;
        }
        return reportDate;
    }

    /**
     * Uses the same day, month, year and at-time output as getFormattedDateAndTime.
     */
    public String getBulkRequestFormattedDateAndTime(String date) {
        SimpleDateFormat df = dateFormatter();
        SimpleDateFormat simpleDateFormat = dateTimeFormat();
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String reportDate = "";
        try {
            Date date1 = df.parse(date);
            reportDate = simpleDateFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return reportDate;
        }
        return reportDate;
    }

    public String getTimeZone() {
        // Uses Joda with the device default zone ID to get the name key for the current instant,
        // so the result can change between standard and daylight time.
        DateTimeZone dateTimeZone = DateTimeZone.forID(TimeZone.getDefault().getID());
        long instant = DateTimeUtils.currentTimeMillis();
        return dateTimeZone.getNameKey(instant);
    }

    public String getTimeZoneName() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        TimeZone timeZone = calendar.getTimeZone();
        // Returns the full zone ID rather than a short name key.
        return timeZone.getID();
    }

    public String getSupplierOnlineTime(String startDate, String endDate) {
        SimpleDateFormat df, dateFormatted;
        try {
            // Own parse pattern with mm minutes and no explicit locale, so the default locale
            // applies. Both ends are read as UTC and printed in the device default zone.
            df = new SimpleDateFormat("yyyy-MM-d'T'k:mm:s.SSS");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date startDateD = df.parse(startDate);
            Date endDateD = df.parse(endDate);

            dateFormatted = new SimpleDateFormat("h:mm a", Locale.US);
            DateFormatSymbols symbols = new DateFormatSymbols(Locale.US);
            String[] amPmStrings = {"AM", "PM"};
            symbols.setAmPmStrings(amPmStrings);
            dateFormatted.setDateFormatSymbols(symbols);
            // The result has the shape 9:00 AM - 5:30 PM followed by the zone name key from
            // getTimeZone in parentheses. If either timestamp fails to parse, the whole result is
            // an empty string.
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s - %s (%s)", dateFormatted.format(startDateD), dateFormatted.format(endDateD), getTimeZone());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    public String getLastRefreshTime(String date) {
        SimpleDateFormat simpleDateFormat;
        try {
            // HH is the 0-23 hour and Z needs a numeric offset such as +0000. An offset in the
            // input overrides the UTC zone set below.
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date1 = simpleDateFormat.parse(date);

            // MMM dd gives the abbreviated month and a two-digit day. The markers are then set to
            // AM and PM, because the default locale may use other text.
            SimpleDateFormat dateFormatted = new SimpleDateFormat("MMM dd, yyyy 'at' h:mm a", Locale.getDefault());
            DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
            String[] amPmStrings = {"AM", "PM"};
            symbols.setAmPmStrings(amPmStrings);
            dateFormatted.setDateFormatSymbols(symbols);
            return String.format("%s", dateFormatted.format(date1));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";

    }

    public Locale getRegionalLocale() {
        // Fixed to US, so the factory patterns print English month and weekday names whatever the
        // device locale.
        return Locale.US;
    }
}
