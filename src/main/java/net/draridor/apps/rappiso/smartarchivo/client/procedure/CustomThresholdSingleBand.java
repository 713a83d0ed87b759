/*
 * A band whose reaction and tolerance values both equal the server value it is given. It has no
 * reaction band and shows the tolerance bar; only whether the value is checked is configurable,
 * through the constructor flag.
 */
package net.draridor.apps.rappiso.smartarchivo.client.procedure;

public class CustomThresholdSingleBand implements Band {

    private final boolean checkValue;

    public CustomThresholdSingleBand(final boolean checkValue) {
        this.checkValue = checkValue;
    }

    @Override
    public boolean checkValue() {
        return checkValue;
    }

    @Override
    public float getReactionValue(float serverValue) {
        return serverValue;
    }

    @Override
    public float getToleranceValue(float serverValue) {
        return serverValue;
    }

    @Override
    public boolean hasReactionBand() {
        return false;
    }

    @Override
    public boolean hidesToleranceBar() {
        return false;
    }

}
