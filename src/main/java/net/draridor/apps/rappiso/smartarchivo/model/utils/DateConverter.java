/*
 * Converts a Date to and from milliseconds since the epoch; null maps to null both ways.
 */
package net.draridor.apps.rappiso.smartarchivo.model.utils;

import java.util.Date;

public class DateConverter {

    public static Date toDate(Long date) {
        return date == null ? null : new Date(date);
    }

    public static Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }

}
