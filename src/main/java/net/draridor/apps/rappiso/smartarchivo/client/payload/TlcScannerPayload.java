package net.draridor.apps.rappiso.smartarchivo.client.payload;

/**
 * A TLC scanner record carries only the batch information of a radiochemical purity payload.
 */
public class TlcScannerPayload extends RadiochemicalPurityPayload {
}
