/*
 * Lets a value append readable issue strings to a caller-supplied list.
 */
package net.draridor.apps.rappiso.smartarchivo.client.utils;

import java.util.List;

public interface Dismissable {

	public void isDismissable(List<String> issues);

}
