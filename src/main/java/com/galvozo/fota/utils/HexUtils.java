package com.galvozo.fota.utils;

public class HexUtils {
	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	/** Upper-case hex, two digits a byte, no separator; "" for null. */
	public static String bytesToHex(byte[] bytes) {
		if (bytes == null) {
			return "";
		}
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// The & 0x0F drops sign-extended bits, so byte 0xAB gives "AB" rather than a negative
			// index.
			out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0F];
			out[i * 2 + 1] = DIGITS[bytes[i] & 0x0F];
		}
		return new String(out);
	}
}
