/*
 * Chooses the base value from which RecordRowFactory derives band limits.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

public enum Reference {

	REFERENCE,

	CUSTOM,

	MEAN,

}
