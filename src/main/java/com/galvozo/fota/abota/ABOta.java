package com.galvozo.fota.abota;

import android.os.Handler;
import android.os.Looper;

import com.galvozo.fota.manager.DataReader;
import com.galvozo.fota.utils.CrcUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Firmware update engine over a byte link to the earbuds. Every packet, both ways, is
 * [cmd u8][len u16 LE][payload][crc u16 LE], the CRC (CrcUtils.crc16) covering cmd, len and payload.
 * Phone to earbuds: 0x01 info request; 0x02 start (image size u32 LE, 4-byte hash); 0x03 data
 * (offset u32 LE, up to 512 image bytes); 0x04 end (verify and install).
 * Earbuds to phone: 0x81 info (version u16 LE; flags: bit0 TWS, bit1 TWS connected, bit2 left
 * channel), on request and whenever the TWS link changes; 0x82 start reply (code u16 LE, 0 accepts);
 * 0x84 result (code u16 LE, 0 installed), also sent to abort on an error during the transfer.
 * One packet is in flight at a time: the sender calls nextRun() when a send has finished.
 * All calls are expected on the main thread, where the reply timeout runs too.
 */
public class ABOta {
	public static final int STATUS_READY = 0;
	public static final int STATUS_START = 1;
	public static final int STATUS_PROGRESS = 2;
	public static final int STATUS_FINISH = 5;
	public static final int STATUS_FAIL = 7;

	public static final int ERROR_CRC = 11;
	public static final int ERROR_RECEIVE_TIMEOUT = 4099;
	public static final int ERROR_TWS_DISCONNECTED = 4100;
	public static final int ERROR_DATA_READER = 4101;

	private static final int CMD_INFO = 0x01;
	private static final int CMD_START = 0x02;
	private static final int CMD_DATA = 0x03;
	private static final int CMD_END = 0x04;
	private static final int REPLY_INFO = 0x81;
	private static final int REPLY_START = 0x82;
	private static final int REPLY_RESULT = 0x84;

	private static final int CHUNK = 512;
	private static final int MAX_PAYLOAD = 4 + CHUNK;
	/**
	 * Armed only while waiting for the 0x81, 0x82 and 0x84 replies. Data packets have no timeout
	 * and are paced by nextRun().
	 */
	private static final long REPLY_TIMEOUT_MS = 10_000;

	private enum State { IDLE, PREPARING, STARTING, SENDING, WAIT_RESULT }

	public interface EventListener {
		void onStatusChanged(int status, int arg);

		void onReceiveVersion(int version);

		void onReceiveTwsInfo(boolean isTws, boolean isTwsConnected);

		void onReceiveChannel(boolean isLeftChannel);
	}

	public interface SendCallback {
		void sendData(byte[] data);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Posted on the main looper; fail() ignores it once the exchange is back in IDLE.
	 */
	private final Runnable timeout = () -> fail(ERROR_RECEIVE_TIMEOUT);
	private final ByteArrayOutputStream received = new ByteArrayOutputStream();
	private EventListener eventListener;
	private SendCallback sendCallback;
	private DataReader dataReader;
	private State state = State.IDLE;
	private boolean sendPending;
	private boolean isTws;
	private boolean isTwsConnected;
	private int size;
	private int offset;
	private int percent;

	public void setEventListener(EventListener eventListener) {
		this.eventListener = eventListener;
	}

	public void setSendCallback(SendCallback sendCallback) {
		this.sendCallback = sendCallback;
	}

	public void setDataReader(DataReader dataReader) {
		this.dataReader = dataReader;
	}

	/** Asks the earbuds for version and TWS info; status READY follows the answer. */
	public void prepareToUpdate() {
		// Drops leftover partial bytes so a fragment from an earlier exchange can't prefix the
		// info reply.
		received.reset();
		state = State.PREPARING;
		send(CMD_INFO, new byte[0]);
		armTimeout();
	}

	/** Opens the reader (its IOException reaches the caller) and offers the image to the earbuds. */
	public void startOTA() throws IOException {
		if (dataReader == null) {
			throw new IOException("no DataReader");
		}
		// Clears any timeout left from prepareToUpdate before open() can throw.
		handler.removeCallbacks(timeout);
		received.reset();
		byte[] hash;
		dataReader.open();
		try {
			size = dataReader.getSize();
			hash = dataReader.getHash();
		} catch (IOException e) {
			closeReader();
			throw e;
		}
		// Set before the checks below because fail() does nothing in IDLE and would leave the
		// reader open.
		state = State.STARTING;
		offset = 0;
		percent = 0;
		if (size <= 0 || hash == null || hash.length != 4) {
			fail(ERROR_DATA_READER);
			return;
		}
		// Uses the flags of the last 0x81. With none received both are false, and the check
		// passes.
		if (isTws && !isTwsConnected) {
			fail(ERROR_TWS_DISCONNECTED);
			return;
		}
		// Size as u32 LE, then the hash; a size of 70000 (0x00011170) becomes 70 11 01 00.
		byte[] payload = new byte[8];
		putInt(payload, 0, size);
		System.arraycopy(hash, 0, payload, 4, 4);
		send(CMD_START, payload);
		armTimeout();
	}

	/** Called when the previous send has finished: reports progress and sends the next packet. */
	public void nextRun() {
		// Cleared in every state, so a start reply arriving after this sends the first chunk
		// itself.
		sendPending = false;
		if (state != State.SENDING) {
			return;
		}
		// size is positive here, because SENDING only follows the size check. The long product
		// keeps offset * 100 from overflowing int; offset 51200 of 100000 gives 51.
		int now = (int) (offset * 100L / size);
		// Reported only when the whole percent rises. 100 comes after the last chunk's send, just
		// before the end packet.
		if (now > percent) {
			percent = now;
			notifyStatus(STATUS_PROGRESS, percent);
		}
		sendNext();
	}

	/** Bytes from the earbuds, in any split; complete packets are acted on. */
	public void handleData(byte[] data) {
		// Joins the new bytes to the partial packet left by earlier calls.
		received.write(data, 0, data.length);
		byte[] buf = received.toByteArray();
		int pos = 0;
		// Five bytes are cmd, len and CRC, the least a packet can hold.
		while (buf.length - pos >= 5) {
			int len = getU16(buf, pos + 1);
			// No valid packet carries more than 516 payload bytes, so the stream is taken as
			// corrupt and everything buffered is dropped.
			if (len > MAX_PAYLOAD) {
				received.reset();
				fail(ERROR_CRC);
				return;
			}
			// An incomplete packet stays buffered until more bytes arrive.
			if (buf.length - pos < len + 5) {
				break;
			}
			// The CRC covers len + 3 bytes: cmd, the two length bytes and the payload.
			if (CrcUtils.crc16(buf, pos, len + 3) != getU16(buf, pos + len + 3)) {
				received.reset();
				fail(ERROR_CRC);
				return;
			}
			int cmd = buf[pos] & 0xFF;
			byte[] payload = Arrays.copyOfRange(buf, pos + 3, pos + 3 + len);
			pos += len + 5;
			// onPacket may end the exchange; packets later in this buffer are still handled.
			onPacket(cmd, payload);
		}
		// Keeps only the unparsed tail for the next call.
		received.reset();
		received.write(buf, pos, buf.length - pos);
	}

	private void onPacket(int cmd, byte[] payload) {
		if (cmd == REPLY_INFO && payload.length >= 3) {
			// The byte is sign-extended, but only bits 0 to 2 are tested.
			int flags = payload[2];
			isTws = (flags & 1) != 0;
			isTwsConnected = (flags & 2) != 0;
			if (eventListener != null) {
				eventListener.onReceiveVersion(getU16(payload, 0));
				eventListener.onReceiveTwsInfo(isTws, isTwsConnected);
				eventListener.onReceiveChannel((flags & 4) != 0);
			}
			if (state == State.PREPARING) {
				handler.removeCallbacks(timeout);
				state = State.IDLE;
				notifyStatus(STATUS_READY, 0);
			} else if (isTws && !isTwsConnected) {
				// Outside PREPARING this is an unsolicited TWS change, and a lost TWS link ends a
				// running update.
				fail(ERROR_TWS_DISCONNECTED);
			}
		} else if (cmd == REPLY_START && payload.length >= 2 && state == State.STARTING) {
			// Reached only in STARTING; a start reply at any other time is ignored.
			handler.removeCallbacks(timeout);
			int code = getU16(payload, 0);
			if (code != 0) {
				// The earbuds' own code is passed on as the STATUS_FAIL arg.
				fail(code);
				return;
			}
			state = State.SENDING;
			notifyStatus(STATUS_START, 0);
			// If the start packet's send has not finished, nextRun() sends the first chunk
			// instead, keeping one packet in flight.
			if (!sendPending) {
				sendNext();
			}
		} else if (cmd == REPLY_RESULT && payload.length >= 2) {
			int code = getU16(payload, 0);
			// A non-zero result aborts in any running state; zero only counts after the end
			// packet.
			if (code != 0) {
				fail(code);
			} else if (state == State.WAIT_RESULT) {
				handler.removeCallbacks(timeout);
				state = State.IDLE;
				closeReader();
				notifyStatus(STATUS_FINISH, 0);
			}
		}
	}

	private void sendNext() {
		// offset reaches size exactly after the last chunk. The end packet then waits for 0x84
		// under the timeout.
		if (offset >= size) {
			state = State.WAIT_RESULT;
			send(CMD_END, new byte[0]);
			armTimeout();
			return;
		}
		// A 1300-byte image goes as 512, 512 and 276 bytes at offsets 0, 512 and 1024.
		int length = Math.min(CHUNK, size - offset);
		byte[] payload = new byte[4 + length];
		putInt(payload, 0, offset);
		try {
			int done = 0;
			while (done < length) {
				// Reads may be short, so this loops until the chunk is full. A result of 0 or -1
				// before the end fails the update.
				int n = dataReader.read(offset + done, payload, 4 + done, length - done);
				if (n <= 0) {
					throw new IOException("image ends at " + (offset + done));
				}
				done += n;
			}
		} catch (IOException e) {
			fail(ERROR_DATA_READER);
			return;
		}
		// Advanced only after a full read, so progress counts bytes handed to the sender.
		offset += length;
		send(CMD_DATA, payload);
	}

	/** Ends a running exchange with STATUS_FAIL; nothing happens when none runs. */
	private void fail(int code) {
		if (state == State.IDLE) {
			return;
		}
		handler.removeCallbacks(timeout);
		state = State.IDLE;
		closeReader();
		notifyStatus(STATUS_FAIL, code);
	}

	private void send(int cmd, byte[] payload) {
		byte[] packet = new byte[payload.length + 5];
		packet[0] = (byte) cmd;
		// Length as u16 LE; the 516-byte maximum fits.
		packet[1] = (byte) payload.length;
		packet[2] = (byte) (payload.length >> 8);
		System.arraycopy(payload, 0, packet, 3, payload.length);
		int crc = CrcUtils.crc16(packet, 0, payload.length + 3);
		packet[payload.length + 3] = (byte) crc;
		packet[payload.length + 4] = (byte) (crc >> 8);
		// Set before the callback, which may call nextRun() at once and must find it set to clear.
		sendPending = true;
		if (sendCallback != null) {
			sendCallback.sendData(packet);
		}
	}

	private void armTimeout() {
		handler.removeCallbacks(timeout);
		handler.postDelayed(timeout, REPLY_TIMEOUT_MS);
	}

	/**
	 * Close errors are only logged, so the final status is still reported.
	 */
	private void closeReader() {
		try {
			if (dataReader != null) {
				dataReader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void notifyStatus(int status, int arg) {
		if (eventListener != null) {
			eventListener.onStatusChanged(status, arg);
		}
	}

	private static int getU16(byte[] b, int pos) {
		// Little-endian: bytes 34 12 give 0x1234.
		return (b[pos] & 0xFF) | (b[pos + 1] & 0xFF) << 8;
	}

	private static void putInt(byte[] b, int pos, int value) {
		for (int i = 0; i < 4; i++) {
			b[pos + i] = (byte) (value >> (8 * i));
		}
	}
}
