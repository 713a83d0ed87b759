package com.github.mikephil.charting.components;

/*
 * Stand-in for com.github.mikephil.charting.components.LegendEntry of MPAndroidChart (no registry
 * serves it): one legend item, a label in a colour.
 */
public class LegendEntry {

	public String label;

	public int formColor;

}
