/*
 * Turns an event into a network report: dispatchEvent calls reportEvent and returns true in every
 * case, which EventSender treats as success, deleting the stored event. encodeEvent prepares text
 * for the data= query parameter of URL.
 */
package com.app.analytics.v3;

import com.app.utils.Base64Coder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;

public class NetworkDispatcher {
	public static final String TAG = "NetworkDispatcher";

	public static final boolean LOG_ON = false;

	public static final String URL = "http://analytics3.example/index.php?m=Api&a=saveAction&e=android&data=";

	public static final MediaType FORM_CONTENT_TYPE = MediaType
			.parse("application/x-www-form-urlencoded;charset=utf-8");

	public NetworkDispatcher() {

	}

	public boolean dispatchEvent(Event event) {
		reportEvent(event);

		return true;
	}

	public void reportEvent(Event event) {
	}

	/**
	 * Encode the event : gzip, Base64, URLEncoder
	 *
	 * @param info
	 * @return
	 */
	@SuppressWarnings("unused")
	private String encodeEvent(String info) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		GZIPOutputStream gos = null;
		try {
			gos = new GZIPOutputStream(baos);
			gos.write(info.getBytes("UTF-8"));
			// Closing writes the gzip trailer, so it must happen before toByteArray reads the
			// buffer.
			gos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		String gzipDataStr = String.valueOf(Base64Coder.encode(baos
				.toByteArray()));

		try {
			// URL-encoding lets the Base64 text be appended after data= in URL.
			gzipDataStr = URLEncoder.encode(gzipDataStr, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return gzipDataStr;
	}

}
