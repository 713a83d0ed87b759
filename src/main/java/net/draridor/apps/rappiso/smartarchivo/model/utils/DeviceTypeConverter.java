/*
 * Maps DeviceType to and from its constant name; null maps to null both ways.
 */
package net.draridor.apps.rappiso.smartarchivo.model.utils;

import net.draridor.apps.rappiso.smartarchivo.client.value.DeviceType;

public class DeviceTypeConverter {

    public static DeviceType toValue(String value) {
        // Names must match a constant exactly, or valueOf throws.
        return value == null ? null : DeviceType.valueOf(value);
    }

    public static String toString(DeviceType type) {
        return type == null ? null : type.name();
    }

}
