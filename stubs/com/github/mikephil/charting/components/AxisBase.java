package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import lombok.Getter;
import lombok.Setter;

/*
 * Stand-in for com.github.mikephil.charting.components.AxisBase of MPAndroidChart (no registry
 * serves it): an axis' settings and the value range the chart computes from its data.
 */
@Getter
@Setter
public abstract class AxisBase extends ComponentBase {

	private int gridColor;

	private int axisLineColor;

	private ValueFormatter valueFormatter;

	private float axisMinimum;

	private float axisMaximum;

}
