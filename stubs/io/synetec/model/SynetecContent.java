package io.synetec.model;

import io.synetec.common.Optional;
import io.synetec.common.SynetecContentType;
import io.synetec.common.SynetecEmphasisLevel;
import io.synetec.handler.SynetecHandler;

import java.util.List;

import lombok.Value;

/*
 * Stand-in for the inline contents of an io.synetec.model.SynetecDocument (no registry serves the
 * Synetec library): one class for every content type; each type uses only the fields named beside
 * them, the others are null.
 */
@Value
public class SynetecContent {

	SynetecContentType type;

	/**
	 * TEXT and CODE.
	 */
	String text;

	/**
	 * EMPHASIS.
	 */
	SynetecEmphasisLevel level;

	/**
	 * LINK and IMAGE.
	 */
	String url;

	/**
	 * LINK and IMAGE, or null.
	 */
	String title;

	/**
	 * IMAGE, or null.
	 */
	String alternative;

	/**
	 * EMPHASIS and LINK.
	 */
	List<SynetecContent> contents;

	/**
	 * LINE_BREAK.
	 */
	Boolean hard;

	static void handle(List<SynetecContent> contents, SynetecHandler<?> handler) {
		handler.onContentsBegin();
		for (SynetecContent content : contents) {
			content.handle(handler);
		}
		handler.onContentsEnd();
	}

	private void handle(SynetecHandler<?> handler) {
		handler.onContentBegin(type);
		switch (type) {
			case TEXT:
				handler.onTextContent(text);
				break;
			case CODE:
				handler.onCodeContent(text);
				break;
			case EMPHASIS:
				handler.onEmphasisContentBegin(level);
				handle(contents, handler);
				handler.onEmphasisContentEnd(level);
				break;
			case LINK:
				handler.onLinkContentBegin(url, Optional.ofNullable(title));
				handle(contents, handler);
				handler.onLinkContentEnd(url, Optional.ofNullable(title));
				break;
			case IMAGE:
				handler.onImageContent(url, Optional.ofNullable(title), Optional.ofNullable(alternative));
				break;
			case LINE_BREAK:
				handler.onLineBreakContent(hard);
				break;
		}
		handler.onContentEnd(type);
	}

}
