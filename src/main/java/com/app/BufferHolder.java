package com.app;

import java.nio.ByteBuffer;

/**
 * A buffer whose contents can be read as a plain {@link ByteBuffer}.
 */
public interface BufferHolder
	extends BaseBuffer
{
	/**
	 * Gets the contents as a {@link ByteBuffer}
	 * @return the {@link ByteBuffer}
	 */
	public ByteBuffer toNioBuffer();
}
