/*
 * A band that returns the server value unchanged as both reaction and tolerance value, so the
 * limit comes entirely from the server. It always checks the value and has no reaction band; only
 * the tolerance bar's visibility is configurable.
 */
package net.draridor.apps.rappiso.smartarchivo.client.procedure;

public class FixedSingleBand implements Band {

    private final boolean hideToleranceBar;

    public FixedSingleBand(final boolean hideToleranceBar) {
        this.hideToleranceBar = hideToleranceBar;
    }

    public boolean isHideToleranceBar() {
        return hideToleranceBar;
    }

    @Override
    public boolean hidesToleranceBar() {
        return hideToleranceBar;
    }

    @Override
    public boolean checkValue() {
        return true;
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

}
