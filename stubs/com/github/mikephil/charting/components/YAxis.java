package com.github.mikephil.charting.components;

/*
 * Stand-in for com.github.mikephil.charting.components.YAxis of MPAndroidChart (no registry serves
 * it): a vertical axis.
 */
public class YAxis extends AxisBase {
}
