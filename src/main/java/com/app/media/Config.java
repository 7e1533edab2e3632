/*
 * Holds one mutable static flag named for log output, false unless set.
 */
package com.app.media;

public class Config {
	public static boolean SHOW_LOG = false;
}
