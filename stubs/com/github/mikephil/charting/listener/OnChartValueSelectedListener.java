package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/*
 * Stand-in for com.github.mikephil.charting.listener.OnChartValueSelectedListener of
 * MPAndroidChart (no registry serves it): told when a value gets selected or the selection is
 * cleared.
 */
public interface OnChartValueSelectedListener {

	void onValueSelected(Entry entry, Highlight highlight);

	void onNothingSelected();

}
