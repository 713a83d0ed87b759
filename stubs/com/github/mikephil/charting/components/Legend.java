package com.github.mikephil.charting.components;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/*
 * Stand-in for com.github.mikephil.charting.components.Legend of MPAndroidChart (no registry
 * serves it): the legend's settings and the custom entries it lists.
 */
@Getter
@Setter
public class Legend extends ComponentBase {

	private List<LegendEntry> custom;

}
