/*
 * Gives a thin layer over the storage, policy and persistence services, plus a class-wide cache of
 * storage objects that may be out of date. `loadstaleButGoodEnoughObjectsIfNecessary` fills that
 * cache once with clusters, SVMs, flexvols and aggregates keyed by uuid. `getAggregate` adds
 * persisted aggregates keyed by their Long id, and `getAggregateCanBeStale` reads from the cache
 * before falling back to `getAggregate`. The other methods pass calls through to the services or
 * turn lists into uuid lists.
 */
package com.soltevo.vasa.vvol.persistence.exposed;

import com.soltevo.mongo.model.Aggregate;
import com.soltevo.mongo.model.Cluster;
import com.soltevo.mongo.model.DatastoreCapabilityProfile;
import com.soltevo.mongo.model.DatastoreProfileMap;
import com.soltevo.mongo.model.StoragePort;
import com.soltevo.vasa.provider.externalservice.policy.service.PolicyClientService;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.service.StorageClientService;
import com.soltevo.vasa.provider.util.SafeConcurrentHashMap;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.persistence.beans.AggregateBean;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("converter")
@Scope("prototype")
@Lazy(true)
public class Converter {

	/**
	 * Static, so it is shared by every prototype instance Spring creates. It holds both uuid-keyed
	 * service objects and Long-keyed `AggregateBean`s. Nothing shown evicts or refreshes entries.
	 */
	private static ConcurrentHashMap staleButGoodEnoughObjects = new SafeConcurrentHashMap();

	@Autowired private PersistenceManager persistenceManager;

	@Autowired private StorageClientService storageClientService;
	
	@Autowired private PolicyClientService policyClientService;

	/**
	 * Fills the shared cache with clusters, controllers, flexvols and aggregates
	 * the first time it is needed.
	 */
	private void loadstaleButGoodEnoughObjectsIfNecessary() throws StorageFaultException, NotFoundException{
		// Locks on the class because the cache is static. Filling runs only while the map is
		// empty, so if every service list comes back empty, the load is tried again on the next
		// call.
		synchronized (Converter.class) {
			if ( staleButGoodEnoughObjects.size() == 0 ){
				
				for ( Cluster cluster : getAllClusters() ){
					staleButGoodEnoughObjects.put( cluster.getUuid() , cluster );
				}
				
				for ( Svm svmTemp : getAllControllers() ){
					staleButGoodEnoughObjects.put( svmTemp.getUuid() , svmTemp );
				}
				
				for ( Volume flexvol : getAllFlexvols() ){
					staleButGoodEnoughObjects.put( flexvol.getUuid() , flexvol );
				}
				
				for ( Aggregate aggr : getAllAggrs() ){
					staleButGoodEnoughObjects.put( aggr.getUuid() , aggr );
				}
				
			}		
		}
	}

	public Svm getStorageControllerNoCheck(String uuid) throws StorageFaultException, NotFoundException{
		return storageClientService.getSvmByUuid(uuid);
	}
	
	/**
	 * Builds a fresh, empty `HashMap` on every call, so `getAllFlexvols` yields an empty
	 * collection.
	 */
	public Map<String, Volume> getFlexvolumeMap(){
		Map<String, Volume> retVal = new HashMap<String, Volume> ();
		return retVal;
	}
	
	public List<Svm> getAllControllers() throws StorageFaultException, NotFoundException{
		return storageClientService.getAllSvms();
	}
	
	/**
	 * A null result from the storage service becomes an empty list, so callers can loop over it
	 * without a check.
	 */
	public List<Cluster> getAllClusters() throws StorageFaultException, NotFoundException{
		List<Cluster> fromDB = storageClientService.getAllCluster();
		return fromDB == null ? new ArrayList<Cluster> () : fromDB;

	}
	
	public Collection<Volume> getAllFlexvols(){
		return getFlexvolumeMap().values();
	}
	
	public Collection<Aggregate> getAllAggrs() throws StorageFaultException, NotFoundException {
		return storageClientService.getAllAggregates();
	}

	/**
	 * Keeps the input order. A null list gives an empty list rather than null.
	 */
	public List<String> convertSvmObjectsToUuidList(List<Svm> list) {
		List<String> retVal = new ArrayList<String> ();
		if ( list != null ){
			for ( Svm curr : list ){
				retVal.add( curr.getUuid() );
			}
		}
		return retVal;
	}

	public DatastoreProfileMap getDatastoreProfileMappingBean(String beanId) {
		return policyClientService.getDatastoreProfileMapByUuid(beanId);
	}

    public DatastoreCapabilityProfile getDatastoreCapabilityProfile(String uuid){
    	return policyClientService.getDatastoreCapablityProfileByUuid(uuid);
    }

    /**
     * Always reads from the persistence manager. A found bean replaces any cached entry under the
     * same id, which refreshes what `getAggregateCanBeStale` sees. Null ids and misses are not
     * cached.
     */
    public AggregateBean getAggregate(Long id) {
    	AggregateBean retVal = persistenceManager.getObjectById(AggregateBean.class, id);
    	if ( id != null && retVal != null ){
			staleButGoodEnoughObjects.put( id , retVal );
		}
		return retVal;
	}

    /**
     * The cache is loaded first. A bean cached under this Long id is returned however old it is;
     * otherwise `getAggregate` fetches it and caches it for the next call.
     */
    public AggregateBean getAggregateCanBeStale(Long id) throws StorageFaultException, NotFoundException{
		loadstaleButGoodEnoughObjectsIfNecessary();
		if ( id != null ){
			AggregateBean retVal = (AggregateBean)staleButGoodEnoughObjects.get(id);
			if ( retVal != null ){
				return retVal;
			}
		}
		return getAggregate(id);
	}

	/**
	 * Returns the policy service's profiles in the order produced by `Utils.getSortedList`.
	 * `Finder` relies on this order when it scans for the first match.
	 */
	public List<DatastoreCapabilityProfile> getAllDatastoreCapabilityProfiles() {
		return Utils.getSortedList( policyClientService.getAllDatastoreCapabilityprofiles() );
	}

	/**
	 * Same contract as `convertSvmObjectsToUuidList`: input order is kept and null input gives an
	 * empty list.
	 */
	public List<String> convertStoragePortObjectsToUuids(Collection<StoragePort> beans) {
		List<String> retVal = new ArrayList<String> ();
		if ( beans != null ){
			for ( StoragePort curr : beans ){ 
				retVal.add( curr.getUuid() );
			}
		}
		return retVal;
	}



}
