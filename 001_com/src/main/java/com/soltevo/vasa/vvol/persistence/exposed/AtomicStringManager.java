/*
 * Interns strings as integer ids in one process-wide instance, so a string can be stored and
 * passed around as an int and turned back into text later. Index 0 is reserved for the empty
 * string and -1 for null; every other id indexes `stringsByIndex`, while `integersByString` maps
 * the other way. `getIntForString` hands out new ids from `maxValue`, and `addStringIntPair` loads
 * pairs whose ids are already known. Every public lookup also bumps a request counter and adds
 * elapsed milliseconds to timing totals.
 */
package com.soltevo.vasa.vvol.persistence.exposed;

import com.soltevo.vasa.vvol.persistence.beans.AtomicStringBean;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AtomicStringManager {

	/**
	 * Highest id handed out so far. It starts at 1, so the first string `getIntForString` interns
	 * gets id 2 and id 1 is never issued there.
	 */
	private AtomicInteger maxValue = new AtomicInteger(1);
    private Vector<String> stringsByIndex = new Vector<String>();
    private Map<String, Integer> integersByString = new ConcurrentHashMap<String, Integer>();
	private static AtomicStringManager instance = null;
	private AtomicLong processTime = new AtomicLong(0);
	private AtomicLong lockGrabTime = new AtomicLong(0);
	private AtomicLong persistenceSaveTime = new AtomicLong(0);
	private AtomicLong requestCount = new AtomicLong(0);
	private AtomicLong characterCount = new AtomicLong(0);
	
	/**
	 * Counts every request. When the count reaches 499, 999, 1499 and so on, it zeroes the three
	 * timing totals; `requestCount` and `characterCount` are never reset.
	 */
	private void dumpReportIfNeeded(){
		long currentRequestCount = requestCount.incrementAndGet();
		if ( currentRequestCount % 500 == 499){
			processTime.set(0);
			lockGrabTime.set(0);
			persistenceSaveTime.set(0);		
		}
	}
    
    private AtomicStringManager(){
    }
    
    /**
     * Lazily builds the single instance. The lock stops two threads from each creating their own.
     */
    public static synchronized AtomicStringManager getInstance(){
    	if ( instance == null ){
    		instance = new AtomicStringManager();
    	}
    	return instance;
    }
    
	/**
	 * Ids 0 and -1 are answered without touching the vector. Other ids go to `Vector.get`, which
	 * throws for any index at or beyond the current size or below -1. An index inside the headroom
	 * that was never assigned yields null.
	 */
	public String getStoredString(int stringIndex){
		//Shortcut for the common case
		if ( stringIndex == 0 ) {
			return "";
		}
		if ( stringIndex == -1 ){
			return null;
		}

		dumpReportIfNeeded();
		
		long startTime = System.currentTimeMillis();
		long syncStartTime = 0;
		try {
			syncStartTime = System.currentTimeMillis();

			return stringsByIndex.get( stringIndex );
			
		} finally {
			long now = System.currentTimeMillis();
			processTime.addAndGet(now - startTime);
			lockGrabTime.addAndGet(syncStartTime - startTime );
		}
	}
	
	/**
	 * Reads the concurrent map without the instance lock, so it can run while a string is being
	 * interned.
	 */
	public boolean containsString(String incoming){
		if ( null == incoming ){ return false;}
		
    	dumpReportIfNeeded();

		long startTime = System.currentTimeMillis();
		long syncStartTime = 0;
		try {
			syncStartTime = System.currentTimeMillis();

			return integersByString.get(incoming) != null;
			
		} finally {
			long now = System.currentTimeMillis();
			processTime.addAndGet(now - startTime);
			lockGrabTime.addAndGet(syncStartTime - startTime );
		}
	}
	
	/**
	 * Returns the stored instance equal to the argument, interning it first if it is new. This
	 * gives callers one shared copy per distinct text; null maps to -1 and comes back as null.
	 */
	public String getStoredString(String possibleDuplicateString){
    	dumpReportIfNeeded();

		long startTime = System.currentTimeMillis();
		long syncStartTime = 0;
		try {
			syncStartTime = System.currentTimeMillis();

			int asStored = getIntForString(possibleDuplicateString);
			return getStoredString(asStored);
			
		} finally {
			long now = System.currentTimeMillis();
			processTime.addAndGet(now - startTime);
			lockGrabTime.addAndGet(syncStartTime - startTime );
		}
		
	}
	
	/**
	 * The method lock makes check-then-assign atomic, so two threads interning the same new string
	 * get the same id.
	 */
	public synchronized int getIntForString(String stringValue){
    	dumpReportIfNeeded();
		long startTime = System.currentTimeMillis();
		long syncStartTime = 0;
		try {
			syncStartTime = System.currentTimeMillis();

			//energy efficient fast path:
			if ( stringValue == null ) {
				return -1;
			}
			
			Integer asStored = integersByString.get( stringValue );
			if ( asStored == null ){
				// Takes the next id, for example 2 when `maxValue` was 1.
				asStored = maxValue.incrementAndGet();
				// Keeps the vector 50 slots past the new id, so the following `set` is always in
				// range. For example, id 2 makes the size 52.
				if ( stringsByIndex.size() < asStored + 50) {
					stringsByIndex.setSize(asStored.intValue() + 50);
				}
				stringsByIndex.set( asStored , stringValue );
				integersByString.put( stringValue,  asStored );

				characterCount.addAndGet(stringValue.length());
				
				long persistenceSaveStartTime = System.currentTimeMillis();
				AtomicStringBean as = new AtomicStringBean();
				as.setId(asStored);
				as.setTheString(stringValue);
				long duration = System.currentTimeMillis() - persistenceSaveStartTime;
				persistenceSaveTime.addAndGet(duration);
			}
			return asStored.intValue();
		} finally {
			long now = System.currentTimeMillis();
			processTime.addAndGet(now - startTime);
			lockGrabTime.addAndGet(syncStartTime - startTime );
		}
	}
	
	/**
	 * Registers a pair whose id was assigned earlier. Null is stored as the empty string under the
	 * given id. No lock is taken here.
	 */
	public void addStringIntPair( String value , int asStored ){
		if ( value == null ){
			value = ""; //We use -1 to signal null
		}
		
		characterCount.addAndGet( value.length() );

		
		// Raises `maxValue` so ids issued later go above loaded ones. For example, loading id 7
		// when the maximum is 1 makes the next new string get 8.
		if ( maxValue.get() < asStored ){
			maxValue.set(asStored);
		}
		
		if ( stringsByIndex.size() < asStored  + 50) {
			stringsByIndex.setSize(asStored + 50);
		}
		
		stringsByIndex.set(asStored, value);
		integersByString.put( value, Integer.valueOf( asStored ) );
	}
	
	/**
	 * Returns the vector size, which includes the headroom slots. After a single string is
	 * interned at id 2, this returns 52.
	 */
	public int size(){
		return stringsByIndex.size();
	}

	public long getCharacterCount() {
		return characterCount.get();
	}

	/**
	 * Drops the singleton. The next `getInstance` then builds an empty manager, while callers
	 * holding the old reference keep using it.
	 */
	public static synchronized void reset() {
		instance = null;
	}

	
}
