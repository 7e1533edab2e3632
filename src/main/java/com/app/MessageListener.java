package com.app;

/**
 * Message listener interface.
 */
public interface MessageListener
{
	void onMessage(String message);
}
