/*
 * Answers lookups for storage objects, including aggregates, flexvols, LIFs, LUNs, SVMs,
 * capability profiles and datastore profile mappings, by combining the storage, policy and
 * persistence services with `Converter`. An aggregate lookup tries a uuid-to-id cache first,
 * fetches by id through `Converter`, checks that the bean's uuid still matches, and otherwise
 * scans all persisted aggregates and caches the id it finds. A datastore profile mapping lookup
 * runs under a class lock: it tries its cache, rebuilds the cache from the policy service, and
 * creates a mapping when none exists. Some caches are plain concurrent maps that keep entries
 * indefinitely; others are `ExpiringHashMap`s built with a duration.
 */
package com.soltevo.vasa.vvol.persistence.exposed;

import com.soltevo.mongo.model.Cluster;
import com.soltevo.mongo.model.Container;
import com.soltevo.mongo.model.DatastoreCapabilityProfile;
import com.soltevo.mongo.model.DatastoreProfileMap;
import com.soltevo.mongo.model.FlexVolume;
import com.soltevo.vasa.provider.externalservice.policy.service.PolicyClientService;
import com.soltevo.vasa.provider.externalservice.provisioning.service.ProvisioningClientService;
import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vasa.provider.externalservice.storage.model.Lun;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.service.StorageClientService;
import com.soltevo.vasa.provider.util.ExpiringHashMap;
import com.soltevo.vasa.provider.util.SafeConcurrentHashMap;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.persistence.beans.AggregateBean;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Misc;
import com.soltevo.vasa.vvol.util.StringUtils;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import vasa.vim.vmware.com._2_0.StorageFault;

@Component("finder")
@Scope("singleton")
@Lazy(true)
public class Finder {
	
	@Autowired private PersistenceManager persistenceManager;
	
	@Autowired private StorageClientService storageClientService;
	
	@Autowired private ProvisioningClientService provisioningClientService;
	
	@Autowired private PolicyClientService policyClientService;

	@Autowired private Converter converter;
	
	private static Logger logger = LogManager.getLogger(Finder.class);
	
	/**
	 * 1 * 60 * 60 * 1500 evaluates to 5,400,000, which is the 1.5 hours the comment states when
	 * counted in milliseconds.
	 */
	private Map<String, Long> vvolUuidToIdCache = new ExpiringHashMap<String, Long>(/* 1.5 hours! */1 * 60 * 60 * 1500);

	/**
	 * Aggregate uuid to persisted id, written only when a lookup succeeds. Entries are checked
	 * against the fetched bean before use, so a stale id leads to a full scan rather than a wrong
	 * result.
	 */
	private Map<String, Long> aggregateUuidToIdCache = new SafeConcurrentHashMap<String, Long>();

    private Map<String, List<String>> flexvolByControllerAndNameCache = new SafeConcurrentHashMap<String, List<String>>();
	
    /**
     * 30 * 60 * 1000 evaluates to 1,800,000, the half hour of the comment in milliseconds.
     */
    private Map<String, Long> lunByPathAndControllerCache = new ExpiringHashMap<String, Long>(/* 1/2 hour */30 * 60 * 1000);
    
    private Map<Long, Long> alarmStatusBeanByObjectIdCache = new SafeConcurrentHashMap<Long, Long> ();
    
    /**
     * Storage object uuid to the uuid of its datastore profile mapping. It is filled by
     * `findDatastoreMappingBeanForId` and `makeNewDatastoreProfileMappingBean`.
     */
    private Map<String, String> datastoreMappingBeanByObjectIdCache = new SafeConcurrentHashMap<String, String> ();

    private Map<String, String> flexvolUuidToIdCache = new SafeConcurrentHashMap<String, String> ();

    private Map<String, Svm> controllersById = new SafeConcurrentHashMap<String, Svm> ();
    
    private Map<String, Date> deletedPreAllocatedUuidBeans = new ExpiringHashMap<String, Date>(10080000L);

    private static boolean haveAutocreatedProfiles = false;
        
    /**
     * Returns exactly what the storage service reports for the SVM's uuid. A null controller
     * throws before any call is made.
     */
    public List<Volume> findFlexVolsForStorageController( Svm controller ) throws StorageFaultException, NotFoundException {
    	
		List<Volume> retVal = new ArrayList<Volume>();
		
		retVal = storageClientService.getVolumeBySvmUuid(controller.getUuid());
	
		return retVal;	

	}
    
    /**
     * Any `Throwable`, including the `NotFoundException` thrown when the uuid is unknown, becomes
     * null.
     */
    public AggregateBean findAggregateBeanByUuidSafe( String aggregateUuid ){
    	try {
    		return findAggregateBeanByUuid(aggregateUuid, false );
    	} catch ( Throwable t ){
    		return null;
    	}
    }

    
    /**
     * Collecting into a `HashSet` drops LIFs the service returns more than once, as judged by
     * `LogicalInterface` equality. The original order is not kept.
     */
    public List<LogicalInterface> findLogicalInterfacesByController( Svm svm ) throws StorageFaultException, NotFoundException{

		HashSet<LogicalInterface> retVal = new HashSet<LogicalInterface>();
		for ( LogicalInterface curr : storageClientService.getLifByControllerId(svm.getUuid()) ){
			retVal.add( curr );
		}
		
		return new ArrayList<LogicalInterface>( retVal );

    }
    
    /**
     * The query filters by cluster id. Each result is checked again against the cluster uuid, so
     * only SVMs whose cluster uuid equals it are returned.
     */
    public Set<Svm> findVServers( Cluster cluster ){
    	Set<Svm> retVal = new HashSet<Svm> ();
    	for ( Svm bean : persistenceManager.getObjectsMatchingCriteria(Svm.class, "clusterId", cluster.getUuid()) ){
    		if ( Utils.areEqual( bean.getClusterUuid(), cluster.getUuid() )){
    			retVal.add( bean );
    		}
    	}
    	return retVal;
    }
    
	public List<Lun> findLunBeansByFlexvolAllTypesActuallyExistOnNode(String nodeName) throws StorageFaultException {
		List<Lun> retVal = new ArrayList<Lun> ();
		return retVal;
	}
    
	/**
	 * A non-empty id wins: the profile is fetched by id and the identifier is ignored. Otherwise
	 * the sorted profiles are scanned. Each one is tested for a case-insensitive name or id match
	 * against the raw identifier, then against the converted one, then for a case-sensitive
	 * substring match in its name. The first profile to pass any test is returned, so an earlier
	 * profile matched only by substring beats a later exact match.
	 */
	public DatastoreCapabilityProfile findDatastoreCapabilityProfile( String identifier , String id ){

		try {
			if ( !haveAutocreatedProfiles  ){
				haveAutocreatedProfiles = true;
			}
		} catch ( Throwable t ) {
		}		
				
		if ( !StringUtils.isEmpty(id) ){
			return converter.getDatastoreCapabilityProfile( id );
		}

		String convertedIdentifier = Misc.convertIdAsNecessary(identifier);
		
		for ( DatastoreCapabilityProfile curr : converter.getAllDatastoreCapabilityProfiles() ){
			if (  curr.getName().equalsIgnoreCase( identifier )  || String.valueOf( curr.getId() ).equalsIgnoreCase( identifier ) ){//then return
				return curr;
			}
			
			if (  curr.getName().equalsIgnoreCase( convertedIdentifier ) || String.valueOf( curr.getId() ).equalsIgnoreCase( convertedIdentifier ) ){//then return
				return curr;
			}

			if ( curr.getName().contains( convertedIdentifier ) ){//then return
				return curr;
			}
			
		}
		
		return null;
	}
	
	/**
	 * Returns the first LUN the persistence query yields for this serial when `Utils.isReal`
	 * accepts the list. Otherwise it returns null.
	 */
	public Lun findLunBeanByLunSerial( String lunSerial  ){
		List<Lun> luns = persistenceManager.getObjectsMatchingCriteria(Lun.class, "serialNumber", lunSerial);
		
		if ( Utils.isReal( luns ) ){
			return luns.get(0);
		}
		return null;
	}
	
	public Svm getStorageController(Container container) throws StorageFaultException, NotFoundException {
		return converter.getStorageControllerNoCheck(container.getSvmUuid());
	}
		
	/**
	 * Returns the first LIF whose address `Utils.areIPOrHostnameEquivalent` treats as the same as
	 * `ip`, or null if none does.
	 */
	public static LogicalInterface findByIp( String ip , Collection<LogicalInterface> beans ){
		for ( LogicalInterface curr : beans ){
			if ( Utils.areIPOrHostnameEquivalent( ip , curr.getIpAddress() ) ){
				return curr;
			}
		}
		return null;
	}
	
	/**
	 * Saves a new mapping for the object and caches the uuid the policy service assigned. Its
	 * caller holds the `Finder.class` lock, so the save and the cache write happen together.
	 */
	private String makeNewDatastoreProfileMappingBean( String objectId ){
		DatastoreProfileMap asbTemp = new DatastoreProfileMap();
		asbTemp.setStorageObjectUuid( objectId );
		DatastoreProfileMap asb = policyClientService.saveDatastoreprofileMap(asbTemp);
		String asbId = asb.getUuid();
		
		datastoreMappingBeanByObjectIdCache.put( objectId , asbId );
		return asbId;
	}

	/**
	 * The loop does not stop at a match, so when names repeat the last match wins. For example,
	 * with two volumes named vol1, the second is returned.
	 */
	public static Volume findFlexvolByName( Collection<Volume> flexvols , String name ){
		Volume retVal = null;
		for ( Volume flexvol : flexvols ){
			if ( Utils.areEqual( flexvol.getName() , name ) ){
				retVal = flexvol;
			}
		}
		return retVal;
	}
	
	/**
	 * The class lock serializes callers so that two threads cannot each create a mapping for the
	 * same object.
	 */
	public DatastoreProfileMap findDatastoreMappingBeanForId( String objectId ){
		synchronized( Finder.class ){
		String asbId = datastoreMappingBeanByObjectIdCache.get(objectId);

		DatastoreProfileMap retVal = null;
		if ( asbId != null ){
			retVal = converter.getDatastoreProfileMappingBean(asbId);
			// The cached mapping no longer resolves, so clearing `asbId` sends the lookup on to
			// the full scan.
			if ( retVal == null ){
				asbId = null;
			}
		} 

		if ( asbId == null ){ 
			// The scan caches every mapping it sees, not just the requested one, so later lookups
			// for other objects can hit the cache. If more than one mapping points at `objectId`,
			// the last one found is used.
			List<DatastoreProfileMap> fromDb = policyClientService.getAllDatastoreprofileMaps();
			for ( DatastoreProfileMap curr : fromDb ){
				datastoreMappingBeanByObjectIdCache.put( curr.getStorageObjectUuid(), curr.getUuid()  );
				if ( curr.getStorageObjectUuid() != null && curr.getStorageObjectUuid().equals( objectId ) ){
					asbId = curr.getUuid();
					retVal = curr;
				}
			}
			
			if ( asbId != null ){
				datastoreMappingBeanByObjectIdCache.put( objectId, asbId );
			} else {
				asbId = makeNewDatastoreProfileMappingBean(objectId);
				retVal = policyClientService.getDatastoreProfileMapByUuid(asbId);
			}
		} 
		
		// Last resort for when neither the cache nor a fresh create produced a mapping.
		if ( retVal == null ){
			asbId = makeNewDatastoreProfileMappingBean(objectId);
			retVal = converter.getDatastoreProfileMappingBean(asbId);
		}
		
		return retVal;
	}}
	
	/**
	 * Same as the two-argument form with `ignoreFailures` false, so a missing aggregate throws
	 * rather than giving null.
	 */
	public String findNodeForFlexVol(String flexVolUuid) throws NotFoundException, StorageFault, StorageFaultException {
		return findNodeForFlexVol(flexVolUuid, false);
	}
	
	/**
	 * Finds the flexvol first and throws `NotFoundException` if it is absent. It then returns the
	 * current node name of the flexvol's aggregate, or null when the aggregate lookup yields null.
	 */
	public String findNodeForFlexVol(String flexVolUuid, boolean ignoreFailures) throws NotFoundException, StorageFault, StorageFaultException {
		Volume flexVol = findFlexvolByUuid(flexVolUuid);
		if (flexVol == null) {
			throw ErrorMapper.newNotFoundException(Messages.get("finder.missing.flexvol.uuid", flexVolUuid));
		}
		AggregateBean aggrBean = findAggregateBeanByUuid(flexVol.getAggr().getUuid(), ignoreFailures);

		if (aggrBean != null) {
			return aggrBean.getCurrNodeName();
		} else {
			return null;
		}
	}

	public Volume findFlexvolByUuid( String flexVolUuid ) { 
		Volume retVal =null;
		
		return retVal;
	}
	
	/**
	 * Returns the given volume only if its uuid equals `flexvolUuid`, otherwise null. A null
	 * volume throws.
	 */
	public static FlexVolume findFlexvolByUuid( FlexVolume flexvol , String flexvolUuid ){
		if ( Utils.areEqual(flexvol.getUuid(), flexvolUuid)   ){
			return flexvol;
		} else {
			return null;
		}
	}
	
	/**
	 * A NotFoundException from the lookup is logged, then rethrown when ignoreFailure is false and
	 * turned into null otherwise.
	 */
	public AggregateBean findAggregateBeanByUuid( String aggregateUuid , boolean ignoreFailure ) throws NotFoundException, StorageFault, StorageFaultException {
		try {
			return findAggregateBeanByUuid( aggregateUuid , ignoreFailure , false );
		} catch ( NotFoundException e ){
			logger.error("findAggregateBeanByUuid: caught Exception ", e);
			if ( !ignoreFailure ){
				throw e;
			}
			return null;
		}
	}
	
	/**
	 * A cached id is only trusted if the bean it loads carries the same uuid. With `canBeStale`,
	 * the fetch goes through `Converter`'s long-lived cache. A null uuid skips the cache and goes
	 * straight to the scan of all persisted aggregates, and only successful results are cached.
	 */
	public AggregateBean findAggregateBeanByUuid( String aggregateUuid , boolean ignoreFailure , boolean canBeStale ) throws NotFoundException, StorageFaultException {
		if ( aggregateUuid != null ){
			Long expectedId = aggregateUuidToIdCache.get( aggregateUuid );
			if ( expectedId != null ) {
				AggregateBean ab = null;
				if ( canBeStale ){
					ab = converter.getAggregateCanBeStale(expectedId);
				} else {
					ab = converter.getAggregate(expectedId);
				}
				if ( ab != null ){
					if ( aggregateUuid.equals( ab.getUuid() ) ){
						return ab;
					}
				}
			}
		}
		
		AggregateBean ab = findAggregateBeanByUuid ( aggregateUuid , persistenceManager.getAll(AggregateBean.class) , ignoreFailure );

		if ( aggregateUuid != null ) {
			if (ab != null) {
				aggregateUuidToIdCache.put( aggregateUuid , ab.getId() );
			}
		}
		
		return ab;
	}
    
	/**
	 * Collects every bean whose uuid equals `aggregateUuid`. With no match it returns null when
	 * `ignoreFailure` is true and throws `NotFoundException` otherwise. Several matches are
	 * accepted only when they share one id. For example, two beans with id 5 return the first,
	 * while ids 5 and 6 throw the too-many error.
	 */
	private AggregateBean findAggregateBeanByUuid(String aggregateUuid, List<AggregateBean> aggregateBeans, boolean ignoreFailure) throws NotFoundException {
		List<AggregateBean> foundBeans = new ArrayList<AggregateBean>();
		for (AggregateBean curr : aggregateBeans) {
			if (Utils.areEqual(aggregateUuid, curr.getUuid())) {
				foundBeans.add(curr);
			}
		}
		if (foundBeans.size() == 0) {
			if (ignoreFailure) {
				return null;
			}
			for (AggregateBean ab : aggregateBeans) {
				if (aggregateUuid == null || aggregateUuid.equals(ab.getUuid())) { //useless sanity
					throw ErrorMapper.newNotFoundException(Messages.get("finder.miswired.aggregate", aggregateUuid, aggregateBeans.size(), ab.getClusterId()));
				}
			}

			Set<String> namesForThisUuid = new HashSet<String> ();

			for ( String name : namesForThisUuid ){
				for ( AggregateBean aggr : aggregateBeans ){
					if ( aggr.getName().equals( name ) ){
						return aggr;
					}
				}
			}
			
			throw ErrorMapper.newNotFoundException(Messages.get("finder.missing.aggregate", aggregateUuid, aggregateBeans.size(), aggregateBeans));
		}
		if (foundBeans.size() > 1) {
			Long believedId = foundBeans.get(0).getId();
			for (AggregateBean foundBean : foundBeans) {
				if (!believedId.equals(foundBean.getId())) {
					throw ErrorMapper.newNotFoundException(Messages.get("finder.too.many.aggregates", aggregateUuid) );
				}
			}
		}
		return foundBeans.get(0);
	}

}
