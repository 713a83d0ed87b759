/*
 * Contract for a pass or fail test run on a raw payload string.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value.check;

public interface Check {

	boolean check(String payloadString);

}
