/*
 * A band with fixed reaction and tolerance values: both interface getters ignore the server value,
 * so a band built with 5 and 10 reports 5 and 10 for any input. It always asks for the value to be
 * checked, has a reaction band and shows the tolerance bar.
 */
package net.draridor.apps.rappiso.smartarchivo.client.procedure;

public class AbsoluteDoubleBand implements Band {

    private final float reactionValue;

    private final float toleranceValue;

    public AbsoluteDoubleBand(final float reactionValue, final float toleranceValue) {
        this.reactionValue = reactionValue;
        this.toleranceValue = toleranceValue;
    }

    public float getReactionValue() {
        return reactionValue;
    }

    public float getToleranceValue() {
        return toleranceValue;
    }

    @Override
    public float getReactionValue(float serverValue) {
        return reactionValue;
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
    public boolean hasReactionBand() {
        return true;
    }

    @Override
    public boolean hidesToleranceBar() {
        return false;
    }

}
