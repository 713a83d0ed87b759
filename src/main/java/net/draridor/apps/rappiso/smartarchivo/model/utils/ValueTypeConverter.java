/*
 * Converts ValueType to and from its constant name, mapping null to null in both directions; an
 * unknown name makes valueOf throw IllegalArgumentException.
 */
package net.draridor.apps.rappiso.smartarchivo.model.utils;

import net.draridor.apps.rappiso.smartarchivo.client.value.ValueType;

public class ValueTypeConverter {

    public static ValueType toValue(String value) {
        return value == null ? null : ValueType.valueOf(value);
    }

    public static String toString(ValueType valueType) {
        return valueType == null ? null : valueType.name();
    }

}
