package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/*
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.ILineDataSet of MPAndroidChart (no
 * registry serves it): a line's points and what the chart needs to draw and highlight them.
 */
public interface ILineDataSet {

	List<Entry> getEntries();

	int getColor();

	float getLineWidth();

	boolean isDrawCircles();

	int getCircleColor();

	float getCircleRadius();

	boolean isHighlightEnabled();

}
