/*
 * Maps ReminderInterval to and from its constant name; null maps to null both ways, and a string
 * that names no constant makes valueOf throw IllegalArgumentException.
 */
package net.draridor.apps.rappiso.smartarchivo.model.utils;

import net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval;

public class ReminderIntervalConverter {

    public static ReminderInterval toValue(String value) {
        return value == null ? null : ReminderInterval.valueOf(value);
    }

    public static String toString(ReminderInterval reminderInterval) {
        return reminderInterval == null ? null : reminderInterval.name();
    }

}
