package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/*
 * Stand-in for com.github.mikephil.charting.formatter.IFillFormatter of MPAndroidChart (no
 * registry serves it): gives the y value down or up to which a line is filled.
 */
public interface IFillFormatter {

	float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);

}
