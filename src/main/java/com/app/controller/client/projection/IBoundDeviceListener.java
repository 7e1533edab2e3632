/*
 * Declares one void callback, getBoundDevice, that takes no arguments.
 */
package com.app.controller.client.projection;

public interface IBoundDeviceListener {

    public void getBoundDevice();
}
