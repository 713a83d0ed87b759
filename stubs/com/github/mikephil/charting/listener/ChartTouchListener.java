package com.github.mikephil.charting.listener;

/*
 * Stand-in for com.github.mikephil.charting.listener.ChartTouchListener of MPAndroidChart (no
 * registry serves it): holds the kinds of gesture a chart reports.
 */
public abstract class ChartTouchListener {

	public enum ChartGesture {
		/**
		 * Only three here; MPAndroidChart also has zoom, rotate, double tap, long press and fling.
		 */
		NONE, DRAG, SINGLE_TAP
	}

}
