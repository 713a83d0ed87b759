/*
 * A band with one relative tolerance: the tolerance value is the server value raised by the
 * percentage given at construction. The reaction value passes through unchanged because there is
 * no reaction band.
 */
package net.draridor.apps.rappiso.smartarchivo.client.procedure;

public class RelativeSingleBand implements Band {

    private final float toleranceDeviation;

    public float getToleranceDeviation() {
        return toleranceDeviation;
    }

    public RelativeSingleBand(float percent) {
        this.toleranceDeviation = percent / 100F;
    }

    @Override
    public float getToleranceValue(float serverValue) {
        // A percent of 5 is stored as 0.05, so a server value of 40 gives 40 × 1.05 = 42.
        return serverValue * (1f + toleranceDeviation);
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
    public boolean hasReactionBand() {
        return false;
    }

    @Override
    public boolean hidesToleranceBar() {
        return false;
    }

}
