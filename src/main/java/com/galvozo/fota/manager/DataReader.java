package com.galvozo.fota.manager;

import java.io.IOException;

/**
 * Source of an update image for the OTA engine: open() comes first, then size, hash and reads at
 * absolute offsets; close() ends it.
 */
public interface DataReader {
	void open() throws IOException;

	/**
	 * Must be positive, and getHash must give exactly 4 bytes, or the update fails with
	 * ERROR_DATA_READER.
	 */
	int getSize() throws IOException;

	byte[] getHash() throws IOException;

	/** Reads up to length bytes at offset into buffer from pos; returns the count read, -1 at the end. */
	int read(int offset, byte[] buffer, int pos, int length) throws IOException;

	void close() throws IOException;
}
