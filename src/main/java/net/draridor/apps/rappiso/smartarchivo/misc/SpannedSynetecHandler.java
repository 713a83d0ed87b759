/*
 * Turns the callbacks of a Synetec document walk into one styled Spanned. Text is appended to a
 * single SpannableStringBuilder and ranges are marked with spans. Inline styles are set as soon as
 * their range ends. Bullets and quotes are held in delayedSpans and set only at onDocumentEnd, so
 * getResult must come after onDocumentEnd.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.ImageSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;

import io.synetec.common.SynetecBlockType;
import io.synetec.common.SynetecContentType;
import io.synetec.common.SynetecEmphasisLevel;
import io.synetec.common.SynetecHeadingLevel;
import io.synetec.common.Optional;
import io.synetec.handler.SynetecHandler;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.R;

/**
 * Builds styled text from Synetec events. Nested spans keep their start offsets on a stack, pushed
 * at begin and popped at end, so every begin must be matched by exactly one pop.
 */
public class SpannedSynetecHandler implements SynetecHandler<Spanned> {

	/**
	 * Indexed by heading level ordinal; levels four to six all use the plain Synetec style.
	 */
	private static final int[] HEADING_STYLE = new int[] {
			R.style.Heading1,
			R.style.Heading2,
			R.style.Heading3,
			R.style.Synetec,
			R.style.Synetec,
			R.style.Synetec };

	/**
	 * Used as a stack whose top is index 0; it holds the offsets where open ranges began.
	 */
	private final List<Integer> starts = new LinkedList<>();

	private final List<DelayedSpan> delayedSpans = new LinkedList<>();

	private final SpannableStringBuilder builder = new SpannableStringBuilder();

	private final Context context;

	private final DrawableLoader drawableLoader;

	/**
	 * True from onBlocksBegin until some block begins, so a block list with no blocks can be
	 * detected when it ends.
	 */
	private boolean emptyBlock;

	public SpannedSynetecHandler(Context context, DrawableLoader drawableLoader) throws IllegalArgumentException {
		// The loader is checked here so that image events cannot fail on it later. The context is
		// not checked and is used only for heading styles.
		if (null == drawableLoader) {
			throw new IllegalArgumentException("The given drawable provider is null");
		}
		this.context = context;
		this.drawableLoader = drawableLoader;
	}

	@Override
	public void onContentsBegin() {}

	@Override
	public void onContentsEnd() {}

	@Override
	public void onContentBegin(SynetecContentType contentType) {}

	@Override
	public void onContentEnd(SynetecContentType contentType) {}

	@Override
	public void onDocumentBegin() {}

	@Override
	public void onDocumentEnd() {
		// Because delaySpan inserts at the front, a quote that ends after its list items is set
		// before their bullets.
		for (DelayedSpan delayedSpan : delayedSpans) {
			delayedSpan.apply(builder);
		}
	}

	@Override
	public void onBlocksBegin() {
		emptyBlock = true;
	}

	@Override
	public void onBlocksEnd() {
		if (emptyBlock) {
			builder.append("\n");
		}
	}

	@Override
	public void onBlockBegin(SynetecBlockType blockType) {
		emptyBlock = false;
	}

	@Override
	public void onBlockEnd(SynetecBlockType blockType) {}

	@Override
	public void onCodeBlock(String text, Optional<String> language) {
		// The monospace range covers the code text and its closing newline, so the whole block is
		// styled.
		pushStart();
		builder.append(text);
		builder.append("\n");
		applySpans(new TypefaceSpan("monospace"));
	}

	@Override
	public void onCommentBlock(String comment) {}

	@Override
	public void onDivisionBlock() {
		addSmallLineBreak(0.75f);
	}

	@Override
	public void onHeadingBlockBegin(SynetecHeadingLevel level) {
		pushStart();
	}

	@Override
	public void onHeadingBlockEnd(SynetecHeadingLevel level) {
		builder.append("\n");
		// The newline falls inside the heading range, so the text appearance covers the whole
		// heading line.
		applySpans(new TextAppearanceSpan(context, HEADING_STYLE[level.ordinal()]),
				new CustomLetterSpacingSpan(0.04f));
	}

	@Override
	public void onListItemsBegin() {}

	@Override
	public void onListItemBegin() {
		pushStart();
	}

	@Override
	public void onListItemEnd() {
		// The bullet gap is 15 pixels. The start pushed when the item began is popped now, but the
		// span is set only at document end.
		delaySpan(new BulletSpan(15));
	}

	@Override
	public void onListItemsEnd() {}

	@Override
	public void onNextListItem() {}

	@Override
	public void onOrderedListBlockBegin(Integer firstIndex) {

	}

	@Override
	public void onOrderedListBlockEnd(Integer firstIndex) {

	}

	@Override
	public void onParagraphBlockBegin() {}

	@Override
	public void onParagraphBlockEnd() {
		builder.append("\n");
	}

	@Override
	public void onQuoteBlockBegin() {
		pushStart();
	}

	@Override
	public void onQuoteBlockEnd() {
		delaySpan(new QuoteSpan());
	}

	@Override
	public void onUnorderedListBlockBegin() {

	}

	@Override
	public void onUnorderedListBlockEnd() {

	}

	@Override
	public void onNextBlock() {
		// Blocks are separated by a newline scaled to three quarters of the text size, which gives
		// a gap smaller than a full empty line.
		addSmallLineBreak(0.75f);
	}

	@Override
	public void onCodeContent(String text) {
		pushStart();
		builder.append(text);
		applySpans(new TypefaceSpan("monospace"));
	}

	@Override
	public void onEmphasisContentBegin(SynetecEmphasisLevel emphasisLevel) {
		pushStart();
	}

	@Override
	public void onEmphasisContentEnd(SynetecEmphasisLevel emphasisLevel) {
		switch (emphasisLevel) {
			case LEVEL_1:
				applySpans(new StyleSpan(Typeface.ITALIC));
				break;
			case LEVEL_2:
				applySpans(new StyleSpan(Typeface.BOLD));
				break;
			// Other emphasis levels get no style, but their pushed start is popped all the same.
			default:
				applySpans();
		}
	}

	@Override
	public void onImageContent(String url, Optional<String> title, Optional<String> alternative) {
		try {
			Drawable drawable = drawableLoader.load(url);
			if (null == drawable) {
				onAlternative(alternative);
			} else {
				// A drawable's bounds start empty, so without its intrinsic size the image span
				// would take no room.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				pushStart();
				// A single placeholder character carries the image span, which draws the drawable
				// in its place.
				builder.append("\uFFFD");
				applySpans(new ImageSpan(drawable));
			}
		} catch (IOException e) {
			onAlternative(alternative);
		}
	}

	private void onAlternative(Optional<String> alternative) {
		if (alternative.isPresent()) {
			builder.append(alternative.get());
		}
	}

	@Override
	public void onLineBreakContent(Boolean hard) {
		// A soft line break only separates the words on either side.
		if (hard) {
			// A hard break ends the line and then adds a newline at 0.3 of the text size, a
			// thinner gap than the one between blocks.
			builder.append("\n");
			addSmallLineBreak(0.3f);
		} else {
			builder.append(" ");
		}
	}

	@Override
	public void onLinkContentBegin(String url, Optional<String> title) {
		pushStart();
	}

	@Override
	public void onLinkContentEnd(String url, Optional<String> title) {
		applySpans(new URLSpan(url));
	}

	@Override
	public void onTextContent(String text) {
		builder.append(text);
	}

	private void addSmallLineBreak(final float size) {
		builder.append("\n");
		// The size span covers only the newline just added: with the builder holding "ab", the
		// newline sits at 2 and the span covers 2 to 3.
		builder.setSpan(new RelativeSizeSpan(size), builder.length() - 1, builder.length(), 0);
	}

	private void pushStart() {
		starts.add(0, builder.length());
	}

	private void applySpans(Object... spans) {
		// This pops the latest start even when no spans are given. For example, after "a" a begin
		// pushes 1, the text "b" makes the length 2, and the end event styles 1 to 2.
		final int start = starts.remove(0);
		final int end = builder.length();
		for (Object span : spans) {
			builder.setSpan(span, start, end, 0);
		}
	}

	private void delaySpan(Object span) {
		delayedSpans.add(0, new DelayedSpan(span, starts.remove(0), builder.length()));
	}

	@Override
	public Spanned getResult() {
		final int length = builder.length();
		// Drops one trailing newline so the text does not end in an empty line. The builder itself
		// is returned, so later events or calls still change the result.
		if (length != 0 && '\n' == builder.charAt(length - 1)) {
			builder.delete(length - 1, length);
		}
		return builder;
	}

	private static class DelayedSpan {

		private final Object span;

		private final int start;

		private final int end;

		public DelayedSpan(Object span, int start, int end) {
			this.span = span;
			this.start = start;
			this.end = end;
		}

		public void apply(SpannableStringBuilder builder) {
			builder.setSpan(span, start, end, 0);
		}

	}

	public interface DrawableLoader {

		/**
		 * Returns null or throws IOException when no image is available; in both cases the
		 * alternative text is used instead.
		 */
		public Drawable load(String url) throws IOException;

	}

}
