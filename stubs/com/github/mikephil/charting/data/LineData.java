package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

import lombok.Getter;

/*
 * Stand-in for com.github.mikephil.charting.data.LineData of MPAndroidChart (no registry serves
 * it): the data sets a chart shows, drawn in list order.
 */
@Getter
public class LineData {

	private final List<ILineDataSet> dataSets;

	public LineData(List<ILineDataSet> dataSets) {
		this.dataSets = dataSets;
	}

}
