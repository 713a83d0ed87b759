package net.draridor.utils.data.fetcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/*
 * Stand-in for net.draridor.utils.data.fetcher.BufferedDataFetcher (no registry serves it): copies
 * a stream through a buffer, written from its caller misc/Gravatar.
 */
public class BufferedDataFetcher {

	/**
	 * Copies all of input to output; the flags close input and output afterwards, also when the
	 * copy fails.
	 */
	public void copy(InputStream input, OutputStream output, boolean closeInput, boolean closeOutput)
			throws IOException {
		try {
			final byte[] buffer = new byte[8192];
			int read;
			while ((read = input.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
			output.flush();
		} finally {
			try {
				if (closeInput) {
					input.close();
				}
			} finally {
				if (closeOutput) {
					output.close();
				}
			}
		}
	}

}
