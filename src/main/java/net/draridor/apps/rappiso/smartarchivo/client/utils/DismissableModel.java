/*
 * A Dismissable that also exposes a discriminator string and a name.
 */
package net.draridor.apps.rappiso.smartarchivo.client.utils;

public interface DismissableModel extends Dismissable {

	public String getDiscriminator();

	public String getName();

}
