package io.synetec.model;

import io.synetec.handler.SynetecHandler;

import java.util.List;

import lombok.Value;

/*
 * Stand-in for io.synetec.model.SynetecDocument (no registry serves the Synetec library): a
 * document as a list of blocks, rendered by walking it with a SynetecHandler.
 */
@Value
public class SynetecDocument {

	List<SynetecBlock> blocks;

	/**
	 * Fires the handler's events for the whole document and returns its result.
	 */
	public <Result> Result handle(SynetecHandler<Result> handler) {
		handler.onDocumentBegin();
		SynetecBlock.handle(blocks, handler);
		handler.onDocumentEnd();
		return handler.getResult();
	}

}
