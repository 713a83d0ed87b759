package com.github.mikephil.charting.interfaces.dataprovider;

/*
 * Stand-in for com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider of
 * MPAndroidChart (no registry serves it): the chart as a fill formatter is given it; callers use
 * it as a type only.
 */
public interface LineDataProvider {
}
