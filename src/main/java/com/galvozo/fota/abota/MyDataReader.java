/*
 * Reads a local file through one RandomAccessFile for the DataReader interface. open must run
 * before getSize, getHash or read, and close releases the handle. getHash and read both move the
 * file pointer to do their work and then put it back.
 */
package com.galvozo.fota.abota;

import com.galvozo.fota.manager.DataReader;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyDataReader implements DataReader {
	private RandomAccessFile randomAccessFile;
	private final String filePath;

	public MyDataReader(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public void open() throws IOException {
		randomAccessFile = new RandomAccessFile(filePath, "r");
	}

	@Override
	public int getSize() throws IOException {
		// The long length is cast to int, so only sizes up to Integer.MAX_VALUE bytes come back
		// unchanged.
		return (int) randomAccessFile.length();
	}

	@Override
	public byte[] getHash() throws IOException {
		long currentPointer = randomAccessFile.getFilePointer();
		byte[] buf = new byte[1024];
		randomAccessFile.seek(0);
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			int length = randomAccessFile.read(buf);
			// read returns -1 at end of file, which ends the loop; an empty file feeds nothing and
			// gives the digest of zero bytes.
			while (length > 0) {
				md.update(buf, 0, length);
				length = randomAccessFile.read(buf);
			}

			randomAccessFile.seek(currentPointer);
			byte[] digest = md.digest();
			// Only the first 4 of the 16 MD5 bytes are returned, as digest[0..3].
			byte[] ret = new byte[4];
			System.arraycopy(digest, 0, ret, 0, 4);
			return ret;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// Only without an MD5 digest are four 0xff bytes returned in place of a hash; a read error
		// reaches the caller.
		return new byte[] { (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff };
	}

	@Override
	public int read(int offset, byte[] buffer, int pos, int length) throws IOException {
		long currentPointer = randomAccessFile.getFilePointer();
		randomAccessFile.seek(offset);
		// May read fewer than length bytes, or return -1 when offset is at or past the end of the
		// file.
		int ret = randomAccessFile.read(buffer, pos, length);
		randomAccessFile.seek(currentPointer);
		return ret;
	}

	@Override
	public void close() throws IOException {
		if (randomAccessFile != null) {
			randomAccessFile.close();
			randomAccessFile = null;
		}
	}
}
