package net.draridor.apps.rappiso.smartarchivo.model.access;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.model.Device;

/**
 * Data access for the `devices` table; Devices_Impl holds the SQL.
 */
public interface Devices {

    /**
     * Returns null when no device has this uuid, including when uuid is null.
     */
    Device findByUuid(String uuid);

    /**
     * Ordered by name. Gives an empty list when nothing matches, and always for a null facilityId.
     */
    List<Device> findByFacilityId(Long facilityId);

    /**
     * Returns the row id of the inserted device.
     */
    Long insert(Device device);

    /**
     * The row is chosen by the device's id.
     */
    void update(Device device);

    /**
     * The row is chosen by the device's id; other fields are ignored.
     */
    void delete(Device device);

}
