package net.draridor.apps.rappiso.smartarchivo.client.payload;

/**
 * Marker interface for the payload of a record.
 */
public interface RecordPayload {
}
