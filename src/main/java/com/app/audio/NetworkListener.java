package com.app.audio;

/**
 * 网络回调
 */
public interface NetworkListener {

	/**
	 * 网络是否可用
	 * 
	 * @return
	 */
	public boolean isNetAvailable();
}
