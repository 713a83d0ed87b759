package io.synetec.handler;

import io.synetec.common.Optional;
import io.synetec.common.SynetecBlockType;
import io.synetec.common.SynetecContentType;
import io.synetec.common.SynetecEmphasisLevel;
import io.synetec.common.SynetecHeadingLevel;

/*
 * Stand-in for io.synetec.handler.SynetecHandler (no registry serves the Synetec library): the
 * events SynetecDocument.handle fires while it walks a document, in nesting order, every Begin
 * matched by its End; getResult gives what handle returns.
 */
public interface SynetecHandler<Result> {

	void onDocumentBegin();

	void onDocumentEnd();

	void onBlocksBegin();

	void onBlocksEnd();

	void onBlockBegin(SynetecBlockType blockType);

	void onBlockEnd(SynetecBlockType blockType);

	/**
	 * Between two sibling blocks.
	 */
	void onNextBlock();

	void onHeadingBlockBegin(SynetecHeadingLevel level);

	void onHeadingBlockEnd(SynetecHeadingLevel level);

	void onParagraphBlockBegin();

	void onParagraphBlockEnd();

	void onQuoteBlockBegin();

	void onQuoteBlockEnd();

	void onOrderedListBlockBegin(Integer firstIndex);

	void onOrderedListBlockEnd(Integer firstIndex);

	void onUnorderedListBlockBegin();

	void onUnorderedListBlockEnd();

	void onListItemsBegin();

	void onListItemsEnd();

	void onListItemBegin();

	void onListItemEnd();

	/**
	 * Between two items of a list.
	 */
	void onNextListItem();

	void onCodeBlock(String text, Optional<String> language);

	void onCommentBlock(String comment);

	void onDivisionBlock();

	void onContentsBegin();

	void onContentsEnd();

	void onContentBegin(SynetecContentType contentType);

	void onContentEnd(SynetecContentType contentType);

	void onTextContent(String text);

	void onCodeContent(String text);

	void onEmphasisContentBegin(SynetecEmphasisLevel emphasisLevel);

	void onEmphasisContentEnd(SynetecEmphasisLevel emphasisLevel);

	void onLinkContentBegin(String url, Optional<String> title);

	void onLinkContentEnd(String url, Optional<String> title);

	void onImageContent(String url, Optional<String> title, Optional<String> alternative);

	void onLineBreakContent(Boolean hard);

	Result getResult();

}
