package com.app.networkutils;

/**
 * Http解析返回数据监听器,解析后T代表的数据对象一般为JavaBean、JsonArray、JsonObject
 */
public interface ParseListener<T> {
	/**
	 * 解析后监听器所返回一个数据对象
	 * @return 返回一个数据对象
	 */
	public T parse(String response);
}
