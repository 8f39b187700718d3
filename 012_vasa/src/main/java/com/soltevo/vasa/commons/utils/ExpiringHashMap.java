/*
 * Extends HashMap so that each entry lives a fixed number of milliseconds from its latest put. A
 * parallel map records when each key was stored; get treats an older entry as absent and removes
 * it. A task on a shared scheduler also sweeps out aged entries in the background. The overridden
 * methods are synchronized on the map, and the sweep locks the same map, so the two never
 * interleave.
 */
package com.soltevo.vasa.commons.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.function.Function;

public class ExpiringHashMap<K,V> extends HashMap<K,V> {
	private static final long serialVersionUID = -7420593819967430647L;

	/**
	 * Maps each key to System.currentTimeMillis() at its latest put; put, remove and clear keep it
	 * in step with the entries.
	 */
	private Map<K,Long> insertionTimes = new HashMap<K,Long>();
    /**
     * Lifetime in milliseconds.
     */
    private long keepDuration = 0;

    /**
     * Static, so one pool of two threads runs the sweeps of every instance.
     */
    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);

    public ExpiringHashMap(long durationToKeep){
        keepDuration = durationToKeep;

        RemoveExpiredObjects<K,V> task = new RemoveExpiredObjects<K,V>(this);
        // First sweep after half a lifetime, then one lifetime between sweeps: with 300000 ms, at
        // 150000 ms and then every 300000 ms. future is assigned after scheduling and is volatile,
        // so the pool thread sees it when cancelling.
        task.future = executor.scheduleWithFixedDelay(task, keepDuration/2, keepDuration, TimeUnit.MILLISECONDS);
    }

    /**
     * Only handed to the scheduler as a Runnable; it is never started as a thread of its own.
     */
    private static class RemoveExpiredObjects<K,V> extends Thread{

        // held weakly so that a discarded map can be collected; its sweep then cancels itself
        WeakReference<ExpiringHashMap<K,V>> cacheHashMap = null;
        volatile ScheduledFuture<?> future = null;

        public RemoveExpiredObjects(ExpiringHashMap<K,V> cacheHashMap){
            this.cacheHashMap = new WeakReference<ExpiringHashMap<K,V>>(cacheHashMap);
        }

        @Override
        public void run() {
            ExpiringHashMap<K,V> map = cacheHashMap.get();
            if(map == null){ future.cancel(false); return; }
            synchronized (map) {
                // An entry is aged when it was stored strictly before now minus the lifetime.
                long whackEverythingBeforeDate = System.currentTimeMillis() - map.keepDuration;

                // iterate over a copy, since remove() also changes insertionTimes
                for(Map.Entry<K,Long> entry: new HashMap<K,Long>(map.insertionTimes).entrySet()){
                    if(entry.getValue() < whackEverythingBeforeDate){
                       map.remove(entry.getKey());
                    }
                }
            }
        }
    }

    @Override
    public synchronized V put(K key, V value){
    	// Overwriting a key restarts its age.
    	insertionTimes.put(key, System.currentTimeMillis());
        return super.put(key, value);
    }

    @Override
    public synchronized void putAll(Map<? extends K, ? extends V> m){
        for(Map.Entry<? extends K, ? extends V> entry: m.entrySet()){
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public synchronized V putIfAbsent(K key, V value){
        // Going through get means an aged entry counts as absent and is removed; a stored null
        // value also counts as absent.
        V existing = get(key);
        if(existing == null){ put(key, value); }
        return existing;
    }

    @Override
    public synchronized V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction){
        V existing = get(key);
        // A null result from the function stores nothing.
        if(existing == null && (existing = mappingFunction.apply(key)) != null){ put(key, existing); }
        return existing;
    }

    @Override
    public synchronized V compute(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction){
        V newValue = remappingFunction.apply(key, get(key));
        // A null result removes the key, as HashMap.compute does.
        if(newValue == null){ remove(key); } else { put(key, newValue); }
        return newValue;
    }

    @Override
    public synchronized V merge(K key, V value, BiFunction<? super V, ? super V, ? extends V> remappingFunction){
        // When the key is absent or aged, value is stored as is; a null from remappingFunction
        // removes the key.
        return compute(key, (k, v) -> v == null ? value : remappingFunction.apply(v, value));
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
    public synchronized boolean containsKey(Object key){
        return super.containsKey(key);
    }

    @Override
    public synchronized boolean containsValue(Object value){
        return super.containsValue(value);
    }

    @Override
    public synchronized int size(){
        return super.size();
    }

    @Override
    public synchronized boolean isEmpty(){
        return super.isEmpty();
    }

    @Override
    public synchronized V get(Object key) {
        Long insertionTime = insertionTimes.get(key);

        if(insertionTime == null){ return null; }

        long whackEverythingBeforeDate = System.currentTimeMillis() - keepDuration;

        // With 300000 ms, an entry stored at time 0 is still returned at 300000 and removed at
        // 300001, since 0 < 1.
        if(insertionTime < whackEverythingBeforeDate){
            remove(key);
            return null;
        }else
            return super.get(key);
     }
}
