package com.github.mikephil.charting.highlight;

/*
 * Stand-in for com.github.mikephil.charting.highlight.Highlight of MPAndroidChart (no registry
 * serves it): a highlighted value; callers use it as a type only.
 */
public class Highlight {
}
