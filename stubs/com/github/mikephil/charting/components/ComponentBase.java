package com.github.mikephil.charting.components;

import lombok.Getter;
import lombok.Setter;

/*
 * Stand-in for com.github.mikephil.charting.components.ComponentBase of MPAndroidChart (no
 * registry serves it): the settings axes, legend and description share, held for the chart.
 */
@Getter
@Setter
public abstract class ComponentBase {

	private boolean enabled = true;

	/**
	 * Starts at 0 here, unlike MPAndroidChart, where the text colour starts black.
	 */
	private int textColor;

	private float textSize;

}
