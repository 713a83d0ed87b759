package net.draridor.apps.rappiso.smartarchivo.client.output;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.synetec.handler.json.jackson.JacksonSynetecDocumentDeserializer;
import io.synetec.handler.json.jackson.JacksonSynetecDocumentSerializer;
import io.synetec.model.SynetecDocument;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Response body of the about call; the document is read and written with the Synetec Jackson
 * handlers, since Jackson cannot bind a SynetecDocument on its own.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public final class AboutOutput extends Output {

	/**
	 * The JSON key is capitalised, so the property name must stay exactly "About".
	 */
	@JsonProperty("About")
	@JsonDeserialize(using = JacksonSynetecDocumentDeserializer.class)
	@JsonSerialize(using = JacksonSynetecDocumentSerializer.class)
	private SynetecDocument about;

}
