/*
 * Mutable holder for a reminder interval and the time a value was last recorded. Nothing checks
 * either field, so both may be null.
 */
package net.draridor.apps.rappiso.smartarchivo.model.utils;

import java.util.Date;

import net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval;

public class ObjectiveAttentionProjection {

    /**
     * Public, yet the accessors below read and write this same field.
     */
    public ReminderInterval reminderInterval;

    private Date lastValueRecordedAt;

    public ReminderInterval getReminderInterval() {
        return reminderInterval;
    }

    public void setReminderInterval(ReminderInterval reminderInterval) {
        this.reminderInterval = reminderInterval;
    }

    public Date getLastValueRecordedAt() {
        return lastValueRecordedAt;
    }

    public void setLastValueRecordedAt(Date lastValueRecordedAt) {
        this.lastValueRecordedAt = lastValueRecordedAt;
    }

}
