/*
 * Maps SeriesUnit to and from its constant name; null maps to null both ways.
 */
package net.draridor.apps.rappiso.smartarchivo.model.utils;

import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;

public class SeriesUnitConverter {

    public static SeriesUnit toValue(String value) {
        // valueOf throws IllegalArgumentException for a name with no matching constant.
        return value == null ? null : SeriesUnit.valueOf(value);
    }

    public static String toString(SeriesUnit seriesUnit) {
        return seriesUnit == null ? null : seriesUnit.name();
    }

}
