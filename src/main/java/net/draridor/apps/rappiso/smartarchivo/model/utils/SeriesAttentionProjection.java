/*
 * Mutable holder for a reminder interval, the time a value was last recorded and that value's
 * state. It has the same shape as ObjectiveAttentionProjection, plus the state field.
 */
package net.draridor.apps.rappiso.smartarchivo.model.utils;

import java.util.Date;

import net.draridor.apps.rappiso.smartarchivo.client.value.ReminderInterval;
import net.draridor.apps.rappiso.smartarchivo.client.value.ValueState;

public class SeriesAttentionProjection {

    /**
     * Public, yet the accessors below read and write this same field.
     */
    public ReminderInterval reminderInterval;

    private Date lastValueRecordedAt;

    /**
     * Nullable like the other fields; nothing here ties it to lastValueRecordedAt.
     */
    private ValueState lastValueState;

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

    public ValueState getLastValueState() {
        return lastValueState;
    }

    public void setLastValueState(ValueState lastValueState) {
        this.lastValueState = lastValueState;
    }

}
