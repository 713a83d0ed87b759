package com.github.mikephil.charting.components;

import lombok.Getter;
import lombok.Setter;

/*
 * Stand-in for com.github.mikephil.charting.components.XAxis of MPAndroidChart (no registry serves
 * it): the horizontal axis and where it is placed.
 */
@Getter
@Setter
public class XAxis extends AxisBase {

	/**
	 * Starts at BOTTOM in this stub, unlike MPAndroidChart, where the x axis starts at TOP.
	 */
	private XAxisPosition position = XAxisPosition.BOTTOM;

	public enum XAxisPosition {
		BOTTOM
	}

}
