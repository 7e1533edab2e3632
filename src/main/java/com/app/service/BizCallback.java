/*
 * Narrows the generic callback so that its result type is BizResult, keyed by BusinessId.
 */
package com.app.service;

public interface  BizCallback<T> extends BaseBizCallback<T,BizResult> {}
