package net.draridor.apps.rappiso.smartarchivo.client.payload;

/**
 * The payload type of records that carry none; it is only compared by class and never
 * instantiated, JsonUtility reads and writes it as null.
 */
public class EmptyPayload implements RecordPayload {
}
