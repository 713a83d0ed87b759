package net.draridor.apps.rappiso.smartarchivo.client.procedure;

/**
 * progress and unprogress are expected to undo each other for the same hours.
 */
public interface Progression {

    /**
     * Progresses a value by the given time in hours.
     *
     * @param value The value to progress.
     * @param hours The time in hours.
     * @return The progressed value.
     */
    float progress(float value, float hours);

    /**
     * Unprogresses a value by the given time in hours.
     *
     * @param value The value to unprogress.
     * @param hours The time in hours.
     * @return The unprogressed value.
     */
    float unprogress(float value, float hours);

}
