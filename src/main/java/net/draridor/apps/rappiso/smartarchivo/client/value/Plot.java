/*
 * Three plot modes, a plain enum with no JSON hooks or issue check.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

public enum Plot {

	NONE, NORMAL, ADJUSTED;

}
