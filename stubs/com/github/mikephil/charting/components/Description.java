package com.github.mikephil.charting.components;

/*
 * Stand-in for com.github.mikephil.charting.components.Description of MPAndroidChart (no registry
 * serves it): the chart's description, which callers only switch off.
 */
public class Description extends ComponentBase {
}
