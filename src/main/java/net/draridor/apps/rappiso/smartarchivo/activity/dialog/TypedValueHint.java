/*
 * Immutable Lombok value carrying the tolerance flags, limits, unit, decimal count and comment
 * flag that the dialog pages read.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import lombok.Value;
import net.draridor.apps.rappiso.smartarchivo.client.value.SeriesUnit;

@Value
public class TypedValueHint {

    boolean upperTolerance;
    boolean lowerTolerance;

    SeriesUnit unit;

    int numberOfDecimals;

    double upperLimit;
    double lowerLimit;

    boolean alwaysOptionalComment;

}
