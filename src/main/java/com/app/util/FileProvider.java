/*
 * Adds nothing to the androidx FileProvider and behaves exactly like it.
 */
package com.app.util;

public class FileProvider extends androidx.core.content.FileProvider {
}
