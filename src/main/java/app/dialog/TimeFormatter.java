/*
 * Builds the current local time as a 24-hour "HH:mm" string.
 */
package app.dialog;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("SimpleDateFormat")
public final class TimeFormatter {
    /**
     * Formats the hour and minute separately, parses each back to an int, then pads single digits
     * with a leading zero; for example, 7:05 gives "07:05". Both formats read the same Calendar
     * instant, so the minute cannot come from a later hour.
     */
    public static final String currentTimeText() {
        Calendar cal = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cal, "getInstance()");
        Number hourValue = Integer.valueOf(new SimpleDateFormat("HH").format(cal.getTime()));
        Intrinsics.checkNotNullExpressionValue(hourValue, "valueOf(SimpleDateFormat(\"HH\").format(calendar.time))");
        int hour = hourValue.intValue();
        Number minuteValue = Integer.valueOf(new SimpleDateFormat("mm").format(cal.getTime()));
        Intrinsics.checkNotNullExpressionValue(minuteValue, "valueOf(SimpleDateFormat(\"mm\").format(calendar.time))");
        int minute = minuteValue.intValue();
        return (hour < 10 ? Intrinsics.stringPlus("0",Integer.valueOf(hour)) : String.valueOf(hour)) + ':' + (minute < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(minute)) : String.valueOf(minute));
    }
}
