/*
 * Declares a Meizu push receiver that inherits all of its behavior from MeizuPushReceiver.
 */
package com.evrovex.hmsq;

import org.android.agoo.mezu.MeizuPushReceiver;

public final class MeizuTestReceiver extends MeizuPushReceiver {
}
