package io.synetec.common;

/*
 * Stand-in for io.synetec.common.SynetecHeadingLevel (no registry serves the Synetec library): the
 * six heading levels, LEVEL_1 the highest.
 */
public enum SynetecHeadingLevel {

	LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6

}
