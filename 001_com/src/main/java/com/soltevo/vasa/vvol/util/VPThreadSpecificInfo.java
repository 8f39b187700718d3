package com.soltevo.vasa.vvol.util;

import com.soltevo.vasa.vvol.persistence.beans.VasaSession;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Holds thread specific info, such as the VasaSession associated with the
 * work running on the current thread.
 */
@Component("vpThreadSpecificInfo")
public class VPThreadSpecificInfo {

	private static ThreadLocal<Map<String, Object>> threadLocals = new ThreadLocal<Map<String, Object>>();

	/**
	 * Each thread gets its own map. It is made on that thread's first call and stays for the life
	 * of the thread.
	 */
	public static Map<String,VasaSession> getThreadLocalMap() {
	Map vpSessionMap = threadLocals.get();
	if (vpSessionMap == null){
		System.out.println("Creating threadlocal map");
		vpSessionMap = new HashMap<String, Object>();
		threadLocals.set(vpSessionMap);
	}
	return vpSessionMap;
	}

	public static void cleanThreadLocalMap() {
	}
}
