/*
 * Makes get(null) return null, where ConcurrentHashMap.get itself throws NullPointerException.
 */
package com.soltevo.vasa.provider.util;

import java.util.concurrent.ConcurrentHashMap;

public class SafeConcurrentHashMap<K, V> extends ConcurrentHashMap<K, V> {

	private static final long serialVersionUID = 1L;

	@Override
	public V get(Object key) {
		if (key != null) {
			return super.get(key);
		}
		return null;
	}
}
