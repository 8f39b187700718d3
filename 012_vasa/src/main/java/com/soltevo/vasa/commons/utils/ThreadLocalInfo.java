/*
 * Gives each thread its own lazily created HashMap for carrying values along a call chain, and
 * removes that map on request. All the state is static, so the Spring component instance itself
 * holds none of it.
 */
package com.soltevo.vasa.commons.utils;

import java.util.HashMap;

import org.springframework.stereotype.Component;

@Component
public class ThreadLocalInfo {

	private static ThreadLocal<HashMap<String, Object>> threadLocals = new ThreadLocal<HashMap<String, Object>>();

	public static HashMap<String, Object> getThreadLocalMap() {
		try {
			HashMap<String, Object> threadLocalsMap = threadLocals.get();
			// The first call on a thread creates and stores the map; later calls on the same
			// thread return that same map.
			if (null == threadLocalsMap) {
				threadLocalsMap = new HashMap<String, Object>();
				threadLocals.set(threadLocalsMap);
			}
			return threadLocalsMap;
		} catch (Exception e) {

			throw e;

		}
	}

	@Override
	public String toString() {
		return "ThreadLocalInfo [getClass()=" + getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}

	public static void cleanThreadLocalMap() {

		// Removes the map for the current thread only, so the next getThreadLocalMap call there
		// starts with a new empty map.
		threadLocals.remove();
	}

}
