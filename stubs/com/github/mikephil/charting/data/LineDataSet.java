package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/*
 * Stand-in for com.github.mikephil.charting.data.LineDataSet of MPAndroidChart (no registry serves
 * it): a labelled line of entries with its drawing settings.
 */
@Getter
@Setter
public class LineDataSet implements ILineDataSet {

	private final List<Entry> entries;

	private final String label;

	private int color;

	private float lineWidth = 1;

	private boolean drawCircles = true;

	private int circleColor;

	private float circleRadius = 4;

	private boolean drawCircleHole = true;

	/**
	 * Like the fill settings below, only kept: the stub chart draws neither value labels nor
	 * fills, unlike MPAndroidChart.
	 */
	private boolean drawValues = true;

	private boolean highlightEnabled = true;

	private int highLightColor;

	private float highlightLineWidth;

	private boolean drawVerticalHighlightIndicator = true;

	private boolean drawHorizontalHighlightIndicator = true;

	private boolean drawFilled;

	private int fillColor;

	private int fillAlpha;

	private IFillFormatter fillFormatter;

	public LineDataSet(List<Entry> entries, String label) {
		this.entries = entries;
		this.label = label;
	}

}
