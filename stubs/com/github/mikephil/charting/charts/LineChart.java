package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import lombok.Getter;
import lombok.Setter;

/*
 * Stand-in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart (no registry serves
 * it): a plain renderer. It keeps its LineData, sets the axes to the data's range and draws each
 * data set as a line (with its circles) in its colour, the grid background and border when asked,
 * and the no-data text while it has no data. A drag (with highlightPerDragEnabled) or a tap (with
 * highlightPerTapEnabled) selects the value of a highlightable data set nearest to the finger and
 * tells the value listener; the gesture listener hears of each touch's start and end. The other
 * settings are only kept.
 */
public class LineChart extends View implements LineDataProvider {

	/**
	 * Kept but never drawn by this stub, unlike MPAndroidChart, which draws an enabled legend and
	 * description.
	 */
	@Getter
	private final Legend legend = new Legend();

	@Getter
	private final Description description = new Description();

	/**
	 * Only its range is used here; no axis line, grid lines or labels are drawn, unlike
	 * MPAndroidChart.
	 */
	@Getter
	private final XAxis xAxis = new XAxis();

	@Getter
	private final YAxis axisLeft = new YAxis();

	@Getter
	private final YAxis axisRight = new YAxis();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	@Getter
	private LineData data;

	@Setter
	private String noDataText;

	/**
	 * Only kept: this stub has no pinch zoom, unlike MPAndroidChart, which scales both axes when
	 * this is true.
	 */
	@Setter
	private boolean scaleEnabled = true;

	@Setter
	private boolean highlightPerDragEnabled = true;

	@Setter
	private boolean highlightPerTapEnabled = true;

	@Setter
	private boolean drawGridBackground;

	@Setter
	private int gridBackgroundColor;

	@Setter
	private boolean drawBorders;

	@Setter
	private int borderColor;

	@Setter
	private OnChartValueSelectedListener onChartValueSelectedListener;

	@Setter
	private OnChartGestureListener onChartGestureListener;

	/**
	 * onDraw draws no highlight lines from it, unlike MPAndroidChart.
	 */
	private Highlight[] highlighted;

	private ChartTouchListener.ChartGesture gesture = ChartTouchListener.ChartGesture.NONE;

	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attributes) {
		super(context, attributes);
	}

	/**
	 * Keeps the data and sets the x axis and both y axes to the range of its entries; a range of
	 * one value is widened by one on either side.
	 */
	public void setData(LineData data) {
		// Null data throws in the loop below, unlike MPAndroidChart, where setData(null) leaves
		// the chart empty showing its no-data text.
		this.data = data;
		float xMinimum = Float.POSITIVE_INFINITY;
		float xMaximum = Float.NEGATIVE_INFINITY;
		float yMinimum = Float.POSITIVE_INFINITY;
		float yMaximum = Float.NEGATIVE_INFINITY;
		for (ILineDataSet dataSet : data.getDataSets()) {
			for (Entry entry : dataSet.getEntries()) {
				xMinimum = Math.min(xMinimum, entry.getX());
				xMaximum = Math.max(xMaximum, entry.getX());
				yMinimum = Math.min(yMinimum, entry.getY());
				yMaximum = Math.max(yMaximum, entry.getY());
			}
		}
		if (xMinimum == xMaximum) {
			xMinimum--;
			xMaximum++;
		}
		// The y axes get the bare data range here; MPAndroidChart adds space above and below it by
		// default.
		if (yMinimum == yMaximum) {
			yMinimum--;
			yMaximum++;
		}
		xAxis.setAxisMinimum(xMinimum);
		xAxis.setAxisMaximum(xMaximum);
		for (YAxis axis : new YAxis[] { axisLeft, axisRight }) {
			axis.setAxisMinimum(yMinimum);
			axis.setAxisMaximum(yMaximum);
		}
	}

	/**
	 * Null clears the highlight.
	 */
	public void highlightValues(Highlight[] highlights) {
		highlighted = highlights;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				gesture = ChartTouchListener.ChartGesture.NONE;
				if (null != onChartGestureListener) {
					onChartGestureListener.onChartGestureStart(event, gesture);
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				gesture = ChartTouchListener.ChartGesture.DRAG;
				if (highlightPerDragEnabled) {
					highlight(event.getX());
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (ChartTouchListener.ChartGesture.NONE == gesture) {
					gesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
					if (highlightPerTapEnabled) {
						highlight(event.getX());
					}
				}
				if (null != onChartGestureListener) {
					onChartGestureListener.onChartGestureEnd(event, gesture);
				}
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	/**
	 * Selects the entry whose x lies nearest to the given view x, among the highlightable data
	 * sets, as drawn by onDraw.
	 */
	private void highlight(float viewX) {
		if (null == data) {
			return;
		}
		final float inset = 8 * getResources().getDisplayMetrics().density;
		final float left = getPaddingLeft() + inset;
		final float right = getWidth() - getPaddingRight() - inset;
		final float xScale = (right - left) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
		Entry nearest = null;
		float nearestDistance = Float.POSITIVE_INFINITY;
		for (ILineDataSet dataSet : data.getDataSets()) {
			if (dataSet.isHighlightEnabled()) {
				for (Entry entry : dataSet.getEntries()) {
					final float distance = Math.abs(left + (entry.getX() - xAxis.getAxisMinimum()) * xScale - viewX);
					if (distance < nearestDistance) {
						nearest = entry;
						nearestDistance = distance;
					}
				}
			}
		}
		// Every hit selects again and onNothingSelected is never called, unlike MPAndroidChart,
		// where a tap on the highlighted value clears it.
		if (null != nearest) {
			highlightValues(new Highlight[] { new Highlight() });
			if (null != onChartValueSelectedListener) {
				onChartValueSelectedListener.onValueSelected(nearest, highlighted[0]);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final float density = getResources().getDisplayMetrics().density;
		if (null == data) {
			if (null != noDataText) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.DKGRAY);
				paint.setTextSize(14 * density);
				paint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
			}
			return;
		}
		final float inset = 8 * density;
		final float left = getPaddingLeft() + inset;
		final float top = getPaddingTop() + inset;
		final float right = getWidth() - getPaddingRight() - inset;
		final float bottom = getHeight() - getPaddingBottom() - inset;
		if (drawGridBackground) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(gridBackgroundColor);
			canvas.drawRect(left, top, right, bottom, paint);
		}
		final float xScale = (right - left) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
		final float yScale = (bottom - top) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum());
		for (ILineDataSet dataSet : data.getDataSets()) {
			final Path path = new Path();
			boolean first = true;
			for (Entry entry : dataSet.getEntries()) {
				final float x = left + (entry.getX() - xAxis.getAxisMinimum()) * xScale;
				final float y = bottom - (entry.getY() - axisLeft.getAxisMinimum()) * yScale;
				if (first) {
					path.moveTo(x, y);
					first = false;
				} else {
					path.lineTo(x, y);
				}
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(dataSet.getColor());
			paint.setStrokeWidth(dataSet.getLineWidth() * density);
			canvas.drawPath(path, paint);
			if (dataSet.isDrawCircles()) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(dataSet.getCircleColor());
				for (Entry entry : dataSet.getEntries()) {
					canvas.drawCircle(left + (entry.getX() - xAxis.getAxisMinimum()) * xScale,
							bottom - (entry.getY() - axisLeft.getAxisMinimum()) * yScale,
							dataSet.getCircleRadius() * density, paint);
				}
			}
		}
		if (drawBorders) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(borderColor);
			paint.setStrokeWidth(density);
			canvas.drawRect(left, top, right, bottom, paint);
		}
	}

}
