package com.github.mikephil.charting.data;

import lombok.Getter;

/*
 * Stand-in for com.github.mikephil.charting.data.Entry of MPAndroidChart (no registry serves it):
 * one point of a data set with the object it stands for.
 */
@Getter
public class Entry {

	private final float x;

	private final float y;

	private final Object data;

	public Entry(float x, float y, Object data) {
		this.x = x;
		this.y = y;
		this.data = data;
	}

}
