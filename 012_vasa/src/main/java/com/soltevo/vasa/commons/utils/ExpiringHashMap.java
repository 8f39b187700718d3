package com.soltevo.vasa.commons.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ExpiringHashMap<K,V> extends HashMap<K,V> {
	private static final long serialVersionUID = -7420593819967430647L;

	private Map<K,Long> insertionTimes = new HashMap<K,Long>();
    private long keepDuration = 0;

    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);

    public ExpiringHashMap(long durationToKeep){
        keepDuration = durationToKeep;

        executor.scheduleWithFixedDelay(new RemoveExpiredObjects(this), keepDuration/2, keepDuration, TimeUnit.MILLISECONDS);
    }

    private class RemoveExpiredObjects extends Thread{

        ExpiringHashMap<K,V> cacheHashMap = null;

        public RemoveExpiredObjects(ExpiringHashMap<K,V> cacheHashMap){
            this.cacheHashMap = cacheHashMap;
        }

        @Override
        public void run() {
            synchronized (cacheHashMap) {
                long whackEverythingBeforeDate = System.currentTimeMillis() - keepDuration;

                // iterate over a copy, since remove() also changes insertionTimes
                for(Map.Entry<K,Long> entry: new HashMap<K,Long>(insertionTimes).entrySet()){
                    if(entry.getValue() < whackEverythingBeforeDate){
                       cacheHashMap.remove(entry.getKey());
                    }
                }
            }
        }
    }

    @Override
    public synchronized V put(K key, V value){
    	if(key != null) {
    		insertionTimes.put(key, System.currentTimeMillis());
    	}
        return super.put(key, value);
    }

    @Override
    public synchronized V remove(Object key){
        insertionTimes.remove(key);
        return super.remove(key);
    }

    @Override
    public synchronized void clear(){
       insertionTimes.clear();
       super.clear();
    }

    @Override
    public synchronized V get(Object key) {
        Long insertionTime = insertionTimes.get(key);

        if(insertionTime == null){ return null; }

        long whackEverythingBeforeDate = System.currentTimeMillis() - keepDuration;

        if(insertionTime < whackEverythingBeforeDate){
            remove(key);
            return null;
        }else
            return super.get(key);
     }
}
