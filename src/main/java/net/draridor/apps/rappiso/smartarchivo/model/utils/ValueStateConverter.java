/*
 * Converts ValueState to and from its constant name, mapping null to null both ways; an unknown
 * name makes valueOf throw.
 */
package net.draridor.apps.rappiso.smartarchivo.model.utils;

import net.draridor.apps.rappiso.smartarchivo.client.value.ValueState;

public class ValueStateConverter {

    public static ValueState toValue(String value) {
        return value == null ? null : ValueState.valueOf(value);
    }

    public static String toString(ValueState state) {
        return state == null ? null : state.name();
    }

}
