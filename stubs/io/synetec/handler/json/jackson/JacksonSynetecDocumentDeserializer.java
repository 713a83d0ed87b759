package io.synetec.handler.json.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import io.synetec.common.SynetecBlockType;
import io.synetec.common.SynetecContentType;
import io.synetec.common.SynetecEmphasisLevel;
import io.synetec.common.SynetecHeadingLevel;
import io.synetec.model.SynetecBlock;
import io.synetec.model.SynetecContent;
import io.synetec.model.SynetecDocument;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for io.synetec.handler.json.jackson.JacksonSynetecDocumentDeserializer (no registry
 * serves the Synetec library): reads a SynetecDocument from the JSON form that
 * JacksonSynetecDocumentSerializer writes. Every block and content takes the fields its JSON
 * object has; a field its type does not use stays null.
 */
public class JacksonSynetecDocumentDeserializer extends JsonDeserializer<SynetecDocument> {

	@Override
	public SynetecDocument deserialize(JsonParser parser, DeserializationContext context) throws IOException {
		final JsonNode node = parser.readValueAsTree();
		return new SynetecDocument(blocks(node.get("Blocks")));
	}

	private List<SynetecBlock> blocks(JsonNode array) {
		if (null == array || array.isNull()) {
			return null;
		}
		final List<SynetecBlock> blocks = new ArrayList<>(array.size());
		for (JsonNode node : array) {
			blocks.add(new SynetecBlock(SynetecBlockType.valueOf(node.get("Type").asText()),
					node.hasNonNull("Level") ? SynetecHeadingLevel.valueOf(node.get("Level").asText()) : null,
					contents(node.get("Contents")), blocks(node.get("Blocks")),
					node.hasNonNull("FirstIndex") ? node.get("FirstIndex").asInt() : null, items(node.get("Items")),
					text(node, "Text"), text(node, "Language")));
		}
		return blocks;
	}

	private List<List<SynetecBlock>> items(JsonNode array) {
		if (null == array || array.isNull()) {
			return null;
		}
		final List<List<SynetecBlock>> items = new ArrayList<>(array.size());
		for (JsonNode node : array) {
			items.add(blocks(node.get("Blocks")));
		}
		return items;
	}

	private List<SynetecContent> contents(JsonNode array) {
		if (null == array || array.isNull()) {
			return null;
		}
		final List<SynetecContent> contents = new ArrayList<>(array.size());
		for (JsonNode node : array) {
			contents.add(new SynetecContent(SynetecContentType.valueOf(node.get("Type").asText()),
					text(node, "Text"),
					node.hasNonNull("Level") ? SynetecEmphasisLevel.valueOf(node.get("Level").asText()) : null,
					text(node, "Url"), text(node, "Title"), text(node, "Alternative"), contents(node.get("Contents")),
					node.hasNonNull("Hard") ? node.get("Hard").asBoolean() : null));
		}
		return contents;
	}

	private String text(JsonNode node, String field) {
		return node.hasNonNull(field) ? node.get(field).asText() : null;
	}

}
