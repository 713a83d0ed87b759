package io.synetec.common;

/*
 * Stand-in for io.synetec.common.SynetecEmphasisLevel (no registry serves the Synetec library):
 * the emphasis levels, LEVEL_1 the weakest.
 */
public enum SynetecEmphasisLevel {

	LEVEL_1, LEVEL_2, LEVEL_3

}
