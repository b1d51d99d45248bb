package ru.telrotix.app.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ru.telrotix.app.services.SynchronizationService;

public class DateTimeHelper {

    private static final String COMMENT_DATE_FORMAT = "dd.MM.yyyy HH:mm";

    /**
     * Server UTC date time to the local comment date; an unreadable date is shown as is
     */
    public static String utcToLocalCommentDate(String date) {
        SimpleDateFormat utcFormat = new SimpleDateFormat(SynchronizationService.DATE_TIME_FORMAT, Locale.US);
        utcFormat.setTimeZone(SynchronizationService.TIME_ZONE);
        try {
            return new SimpleDateFormat(COMMENT_DATE_FORMAT, Locale.getDefault()).format(utcFormat.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
