/*
 * Contract for objects that hand out a Check to run on payloads.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value.check;

public interface CheckFactory {

	public Check produce();

}
