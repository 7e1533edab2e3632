/*
 * Single-method callback that passes a timestamp to pullCommand.
 */
package com.app.controller.client.projection;

public interface IPullCommand {

    void pullCommand(long timestamp);
}
