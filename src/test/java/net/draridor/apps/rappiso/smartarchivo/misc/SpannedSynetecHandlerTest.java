/*
 * Reads a fixed about document with JsonUtility's mapper, writes it and reads it again, and
 * requires both readings to be equal. The second reading is then rendered by SpannedSynetecHandler
 * into a Spanned. The test checks the plain text, the heading's appearance span, the bold span of
 * the emphasis, the link span and one bullet span per list item.
 */
package net.draridor.apps.rappiso.smartarchivo.misc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import net.draridor.apps.rappiso.smartarchivo.client.output.AboutOutput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The About screen's path: the server's about document is read as AboutOutput, stored as
 * about.json, read back and rendered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpannedSynetecHandlerTest {

	/**
	 * One level-1 heading, a paragraph with level-2 emphasis and a soft line break, and a two-item
	 * unordered list whose second item is a link holding level-3 emphasis; the soft break comes
	 * out as a plain space.
	 */
	private static final String ABOUT = """
			{"About": {"Blocks": [
				{"Type": "HEADING", "Level": "LEVEL_1", "Contents": [{"Type": "TEXT", "Text": "Smartarchivo"}]},
				{"Type": "PARAGRAPH", "Contents": [
					{"Type": "TEXT", "Text": "Ein "},
					{"Type": "EMPHASIS", "Level": "LEVEL_2", "Contents": [{"Type": "TEXT", "Text": "kleines"}]},
					{"Type": "TEXT", "Text": " Archiv,"},
					{"Type": "LINE_BREAK", "Hard": false},
					{"Type": "TEXT", "Text": "gut sortiert."}]},
				{"Type": "UNORDERED_LIST", "Items": [
					{"Blocks": [{"Type": "PARAGRAPH", "Contents": [{"Type": "TEXT", "Text": "Geräte"}]}]},
					{"Blocks": [{"Type": "PARAGRAPH", "Contents": [{"Type": "LINK", "Url": "https://example.org/hilfe",
						"Title": null, "Contents": [{"Type": "TEXT", "Text": "Online-"},
							{"Type": "EMPHASIS", "Level": "LEVEL_3", "Contents": [{"Type": "TEXT", "Text": "Hilfe"}]}]}]}]}]}]}}""";

	@Test
	public void rendersTheStoredAboutDocument() throws Exception {
		final ObjectMapper mapper = JsonUtility.getObjectMapper();
		final AboutOutput about = mapper.readValue(ABOUT, AboutOutput.class);
		// A second round trip through text stands in for storing about.json and reading it back,
		// so the serializer and deserializer must agree.
		final AboutOutput stored = mapper.readValue(mapper.writeValueAsString(about), AboutOutput.class);
		assertEquals(about, stored);

		// The image loader throws, and the document holds no image, so any image lookup during
		// rendering would fail the test.
		final Spanned text = stored.getAbout().handle(new SpannedSynetecHandler(RuntimeEnvironment.getApplication(), url -> {
			throw new IOException("no images allowed");
		}));

		// Blocks are separated by a small line break, list items only by their paragraph's end.
		assertEquals("Smartarchivo\n\nEin kleines Archiv, gut sortiert.\n\nGeräte\nOnline-Hilfe", text.toString());
		// The heading's appearance span also covers the newline that ends the heading.
		assertEquals("Smartarchivo\n", covered(text, text.getSpans(0, text.length(), TextAppearanceSpan.class)[0]));
		final StyleSpan[] styles = text.getSpans(0, text.length(), StyleSpan.class);
		// Only one StyleSpan is expected, so the level-3 emphasis inside the link adds none of
		// that type.
		assertEquals(1, styles.length);
		assertEquals(Typeface.BOLD, styles[0].getStyle());
		assertEquals("kleines", covered(text, styles[0]));
		final URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
		assertEquals(1, links.length);
		assertEquals("https://example.org/hilfe", links[0].getURL());
		assertEquals("Online-Hilfe", covered(text, links[0]));
		final BulletSpan[] bullets = text.getSpans(0, text.length(), BulletSpan.class);
		assertEquals(2, bullets.length);
		// The bullets are sorted by their start so the checks below do not rely on the order in
		// which getSpans returns them.
		Arrays.sort(bullets, Comparator.comparingInt(text::getSpanStart));
		// The first item's span takes its paragraph's closing newline; the last item's span has
		// none because the text ends there.
		assertEquals("Geräte\n", covered(text, bullets[0]));
		assertEquals("Online-Hilfe", covered(text, bullets[1]));
	}

	/**
	 * Gives the exact text a span covers, from its start to its end offset.
	 */
	private static String covered(Spanned text, Object span) {
		return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
	}

}
