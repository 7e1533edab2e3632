/*
 * Abstract base holding a single public long timestamp for subclasses.
 */
package com.app;

public abstract class TimestampHolder {
  public long timestamp;
}
