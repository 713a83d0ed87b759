/*
 * Base for transfer models whose default dismissability check adds no issues to the list.
 */
package net.draridor.apps.rappiso.smartarchivo.client.transfer;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.client.utils.DismissableModel;

public abstract class Model implements DismissableModel {

	@Override
	public void isDismissable(List<String> issues) {
		// nothing to check

	}

}
