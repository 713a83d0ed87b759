/*
 * A band with a fixed tolerance and no separate reaction level. The tolerance getter ignores its
 * input, while the reaction getter returns the server value unchanged. Whether the tolerance bar
 * is hidden is set at construction and defaults to shown.
 */
package net.draridor.apps.rappiso.smartarchivo.client.procedure;

public class AbsoluteSingleBand implements Band {

    private final float toleranceValue;

    private final boolean hideToleranceBar;

    public AbsoluteSingleBand(final float toleranceValue, final boolean hideToleranceBar) {
        this.toleranceValue = toleranceValue;
        this.hideToleranceBar = hideToleranceBar;
    }

    public float getToleranceValue() {
        return toleranceValue;
    }

    public boolean isHideToleranceBar() {
        return hideToleranceBar;
    }

    /**
     * Shorthand constructor that keeps the tolerance bar visible.
     */
    public AbsoluteSingleBand(float toleranceValue) {
        this(toleranceValue, false);
    }

    @Override
    public boolean hidesToleranceBar() {
        return hideToleranceBar;
    }

    @Override
    public float getToleranceValue(float serverValue) {
        return toleranceValue;
    }

    @Override
    public boolean checkValue() {
        return true;
    }

    @Override
    public float getReactionValue(float serverValue) {
        // With no reaction band, the reaction value passes through unchanged, so 42 in gives 42
        // out.
        return serverValue;
    }

    @Override
    public boolean hasReactionBand() {
        return false;
    }

}
