package io.synetec.handler.json.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import io.synetec.model.SynetecBlock;
import io.synetec.model.SynetecContent;
import io.synetec.model.SynetecDocument;

import java.io.IOException;
import java.util.List;

/*
 * Stand-in for io.synetec.handler.json.jackson.JacksonSynetecDocumentSerializer (no registry
 * serves the Synetec library): writes a SynetecDocument in the JSON form that
 * JacksonSynetecDocumentDeserializer reads, {"Blocks": [...]} with a "Type" in every block and
 * content.
 */
public class JacksonSynetecDocumentSerializer extends JsonSerializer<SynetecDocument> {

	@Override
	public void serialize(SynetecDocument document, JsonGenerator generator, SerializerProvider provider)
			throws IOException {
		generator.writeStartObject();
		writeBlocks(document.getBlocks(), generator);
		generator.writeEndObject();
	}

	private void writeBlocks(List<SynetecBlock> blocks, JsonGenerator generator) throws IOException {
		generator.writeArrayFieldStart("Blocks");
		for (SynetecBlock block : blocks) {
			writeBlock(block, generator);
		}
		generator.writeEndArray();
	}

	private void writeBlock(SynetecBlock block, JsonGenerator generator) throws IOException {
		generator.writeStartObject();
		generator.writeStringField("Type", block.getType().name());
		switch (block.getType()) {
			case HEADING:
				generator.writeStringField("Level", block.getLevel().name());
				writeContents(block.getContents(), generator);
				break;
			case PARAGRAPH:
				writeContents(block.getContents(), generator);
				break;
			case QUOTE:
				writeBlocks(block.getBlocks(), generator);
				break;
			case ORDERED_LIST:
				generator.writeNumberField("FirstIndex", block.getFirstIndex());
				writeItems(block.getItems(), generator);
				break;
			case UNORDERED_LIST:
				writeItems(block.getItems(), generator);
				break;
			case CODE:
				generator.writeStringField("Text", block.getText());
				generator.writeStringField("Language", block.getLanguage());
				break;
			case COMMENT:
				generator.writeStringField("Text", block.getText());
				break;
			case DIVISION:
				break;
		}
		generator.writeEndObject();
	}

	private void writeItems(List<List<SynetecBlock>> items, JsonGenerator generator) throws IOException {
		generator.writeArrayFieldStart("Items");
		for (List<SynetecBlock> item : items) {
			generator.writeStartObject();
			writeBlocks(item, generator);
			generator.writeEndObject();
		}
		generator.writeEndArray();
	}

	private void writeContents(List<SynetecContent> contents, JsonGenerator generator) throws IOException {
		generator.writeArrayFieldStart("Contents");
		for (SynetecContent content : contents) {
			writeContent(content, generator);
		}
		generator.writeEndArray();
	}

	private void writeContent(SynetecContent content, JsonGenerator generator) throws IOException {
		generator.writeStartObject();
		generator.writeStringField("Type", content.getType().name());
		switch (content.getType()) {
			case TEXT:
			case CODE:
				generator.writeStringField("Text", content.getText());
				break;
			case EMPHASIS:
				generator.writeStringField("Level", content.getLevel().name());
				writeContents(content.getContents(), generator);
				break;
			case LINK:
				generator.writeStringField("Url", content.getUrl());
				generator.writeStringField("Title", content.getTitle());
				writeContents(content.getContents(), generator);
				break;
			case IMAGE:
				generator.writeStringField("Url", content.getUrl());
				generator.writeStringField("Title", content.getTitle());
				generator.writeStringField("Alternative", content.getAlternative());
				break;
			case LINE_BREAK:
				generator.writeBooleanField("Hard", content.getHard());
				break;
		}
		generator.writeEndObject();
	}

}
