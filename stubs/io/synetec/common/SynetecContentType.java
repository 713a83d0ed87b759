package io.synetec.common;

/*
 * Stand-in for io.synetec.common.SynetecContentType (no registry serves the Synetec library): the
 * kinds of inline content of a SynetecDocument; the names are the "Type" values of the JSON form.
 */
public enum SynetecContentType {

	TEXT, CODE, EMPHASIS, LINK, IMAGE, LINE_BREAK

}
