package io.synetec.model;

import io.synetec.common.Optional;
import io.synetec.common.SynetecBlockType;
import io.synetec.common.SynetecHeadingLevel;
import io.synetec.handler.SynetecHandler;

import java.util.List;

import lombok.Value;

/*
 * Stand-in for the blocks of an io.synetec.model.SynetecDocument (no registry serves the Synetec
 * library): one class for every block type; each type uses only the fields named beside them, the
 * others are null.
 */
@Value
public class SynetecBlock {

	SynetecBlockType type;

	/**
	 * HEADING.
	 */
	SynetecHeadingLevel level;

	/**
	 * HEADING and PARAGRAPH.
	 */
	List<SynetecContent> contents;

	/**
	 * QUOTE.
	 */
	List<SynetecBlock> blocks;

	/**
	 * ORDERED_LIST.
	 */
	Integer firstIndex;

	/**
	 * ORDERED_LIST and UNORDERED_LIST: the blocks of each item.
	 */
	List<List<SynetecBlock>> items;

	/**
	 * CODE and COMMENT.
	 */
	String text;

	/**
	 * CODE, or null.
	 */
	String language;

	static void handle(List<SynetecBlock> blocks, SynetecHandler<?> handler) {
		handler.onBlocksBegin();
		for (int i = 0; i < blocks.size(); i++) {
			if (i > 0) {
				handler.onNextBlock();
			}
			blocks.get(i).handle(handler);
		}
		handler.onBlocksEnd();
	}

	private void handle(SynetecHandler<?> handler) {
		handler.onBlockBegin(type);
		switch (type) {
			case HEADING:
				handler.onHeadingBlockBegin(level);
				SynetecContent.handle(contents, handler);
				handler.onHeadingBlockEnd(level);
				break;
			case PARAGRAPH:
				handler.onParagraphBlockBegin();
				SynetecContent.handle(contents, handler);
				handler.onParagraphBlockEnd();
				break;
			case QUOTE:
				handler.onQuoteBlockBegin();
				handle(blocks, handler);
				handler.onQuoteBlockEnd();
				break;
			case ORDERED_LIST:
				handler.onOrderedListBlockBegin(firstIndex);
				handleItems(handler);
				handler.onOrderedListBlockEnd(firstIndex);
				break;
			case UNORDERED_LIST:
				handler.onUnorderedListBlockBegin();
				handleItems(handler);
				handler.onUnorderedListBlockEnd();
				break;
			case CODE:
				handler.onCodeBlock(text, Optional.ofNullable(language));
				break;
			case COMMENT:
				handler.onCommentBlock(text);
				break;
			case DIVISION:
				handler.onDivisionBlock();
				break;
		}
		handler.onBlockEnd(type);
	}

	private void handleItems(SynetecHandler<?> handler) {
		handler.onListItemsBegin();
		for (int i = 0; i < items.size(); i++) {
			if (i > 0) {
				handler.onNextListItem();
			}
			handler.onListItemBegin();
			handle(items.get(i), handler);
			handler.onListItemEnd();
		}
		handler.onListItemsEnd();
	}

}
