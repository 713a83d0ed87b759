/*
 * Maps SeriesType to and from its constant name; null maps to null both ways.
 */
package net.draridor.apps.rappiso.smartarchivo.model.utils;

import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesType;

public class SeriesTypeConverter {

    public static SeriesType toValue(String value) {
        // A name with no matching constant throws.
        return value == null ? null : SeriesType.valueOf(value);
    }

    public static String toString(SeriesType type) {
        return type == null ? null : type.name();
    }

}
