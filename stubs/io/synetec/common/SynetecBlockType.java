package io.synetec.common;

/*
 * Stand-in for io.synetec.common.SynetecBlockType (no registry serves the Synetec library): the
 * kinds of block of a SynetecDocument; the names are the "Type" values of the JSON form.
 */
public enum SynetecBlockType {

	HEADING, PARAGRAPH, QUOTE, ORDERED_LIST, UNORDERED_LIST, CODE, COMMENT, DIVISION

}
