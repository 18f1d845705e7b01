/*
 * Gives each thread its own 32-byte heap ByteBuffer, created on first get().
 */
package app.core;

import java.nio.ByteBuffer;

final class ThreadLocalByteBuffer extends ThreadLocal {

	@Override
	protected final Object initialValue() {
		return ByteBuffer.allocate(32);
	}
}
