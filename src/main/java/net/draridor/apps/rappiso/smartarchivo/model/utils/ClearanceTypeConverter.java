/*
 * Maps ClearanceType to and from its constant name; null maps to null both ways.
 */
package net.draridor.apps.rappiso.smartarchivo.model.utils;

import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;

public class ClearanceTypeConverter {

    public static ClearanceType toValue(String value) {
        // An unknown name throws IllegalArgumentException.
        return value == null ? null : ClearanceType.valueOf(value);
    }

    public static String toString(ClearanceType type) {
        return type == null ? null : type.name();
    }

}
