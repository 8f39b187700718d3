/*
 * Generic contract with a single create method that takes and returns the same type T.
 */
package com.soltevo.storage.service;

public interface ResourceManager<T> {
	public T create(T obj) throws Exception;
}
