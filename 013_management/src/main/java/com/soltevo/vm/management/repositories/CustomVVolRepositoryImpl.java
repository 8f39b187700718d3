/*
 * Implements CustomVVolRepository over VVolCollection documents through an injected MongoTemplate.
 * Both lookups and the per-endpoint count pass a params map to queryUtil to build their Query, and
 * they log any failure and rethrow it unchanged. updateSize, saveVVol and
 * deleteUncommitedVVolSnapshots build their own criteria. saveVVol stamps created and modified
 * times in the document metadata, and the snapshot cleanup selects on the createdTime and
 * snapshotCommitted values held in that metadata.
 */
package com.soltevo.vm.management.repositories;

import com.soltevo.vm.management.model.ProtocolEndpoint;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.util.QueryUtil;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Repository;

/**
 * This class provides custom queries on VVols
 *
 */
@Repository
public class CustomVVolRepositoryImpl implements CustomVVolRepository {

	private static final Logger log = LoggerFactory.getLogger(CustomVVolRepositoryImpl.class);

	@Autowired
	MongoTemplate mongoTemplate;

	@Autowired
	QueryUtil queryUtil;

	@Override
	public List<VVolCollection> findByQueryParams(Map<String, Object> params) throws Exception {
		try {
			Query query = new Query();
			log.info("Generating the query for the params {}", params);
			// The empty Query and the params map go to queryUtil, and the Query it returns is the
			// one run.
			query = queryUtil.generateQueryUtility(query, params);
			List<VVolCollection> result = mongoTemplate.find(query, VVolCollection.class);
			log.info("Returning list of vvols {}", result);
			return result;
		} catch ( Exception ex) {
			log.error("Failed to find VVols by query params with error {}",ex);
			throw ex;
		}
	}

	@Override
	public List<VVolCollection> findAllByHostUuidInBoundHandle(String hostUuid) throws Exception {
		List<VVolCollection> vvolList = new ArrayList<VVolCollection>();
		Map<String, Object> params = new HashMap<>();
		// The dotted key reaches the hostUuid field inside the boundHandles entries, not a
		// top-level field.
		params.put("boundHandles.hostUuid", hostUuid);
		try {
			Query query = new Query();
			query = queryUtil.generateQueryUtility(query, params);
			vvolList = mongoTemplate.find(query, VVolCollection.class);
			return vvolList;
		} catch ( Exception ex) {
			log.error("Failed to findAllByHostUuidInBoundHandle by query params with error {}",ex);
			throw ex;
		}
	}

	@Override
	public Map<String, Long> findCountBoundHandleToPe(List<ProtocolEndpoint> possiblePEs) throws Exception {

		log.debug("CustomVVolRepositoryImpl findCountBoundHandleToPe start {}", possiblePEs);

		Map<String, Object> params = null;
		Map<String, Long> boundCountbyPE = new HashMap<>();

		try {
			// Each endpoint costs one count query, and results are keyed by endpoint uuid. An
			// empty list returns an empty map, and a duplicate uuid overwrites its own entry. For
			// endpoints A and B with 3 and 0 bound VVols, the map is {A=3, B=0}. A null list fails
			// inside the try, so it is logged and rethrown.
			for (ProtocolEndpoint pe : possiblePEs) {
				params = new HashMap<>();
				params.put("boundHandles.peUuid", pe.getUuid());
				Query query = new Query();
				query = queryUtil.generateQueryUtility(query, params);
				Long count = mongoTemplate.count(query, VVolCollection.class);
				boundCountbyPE.put(pe.getUuid(), count);
			}
		} catch( Exception ex) {
			log.error("Failed to findCountBoundHandleToPe by query params with error {}",ex);
			throw ex;
		}

		log.debug("CustomVVolRepositoryImpl findCountBoundHandleToPe end {}", boundCountbyPE);

		return boundCountbyPE;
	}

	@Override
	public boolean updateSize(String vvolUuuid, Long size) {
		boolean isSuccess = false;
		// A null, zero or negative size returns false without touching the database. For example,
		// size 0 logs an error and returns false. The updateFirst result is not inspected, so true
		// means only that the update was sent, and at most one document with that vVolUUID is
		// changed.
		if (size != null && size > 0) {
			Query query = new Query(Criteria.where("vVolUUID").is(vvolUuuid));
			Update update = new Update().set("sizeInMB", size);
			mongoTemplate.updateFirst(query, update, VVolCollection.class);
			isSuccess = true;
		} else {
			log.error("updateSize: size is not valid: "+ size);
		}
		return isSuccess;
	}

	@Override
	public VVolCollection saveVVol(VVolCollection vvolCollection) {
		VVolCollection.Metadata metadata = vvolCollection.getMetadata();
		// Metadata is created when it is absent, so the timestamp calls below never act on null.
		if (metadata == null) {
			metadata = new VVolCollection.Metadata();
			vvolCollection.setMetadata(metadata);
		}
		// createdTime is set only on the first save and kept afterwards, while modifiedTime is
		// refreshed on every save.
		if (metadata.getCreatedTime() == null) {
			metadata.setCreatedTime(Instant.now());
		}
		metadata.setModifiedTime(Instant.now());
		return mongoTemplate.save(vvolCollection);
	}

	@Override
	public void deleteUncommitedVVolSnapshots() {
		Query query = new Query();
		// Documents are selected only if snapshotCommitted is false and createdTime is more than
		// one hour old. At 12:00, a snapshot created at 10:59 is removed and one created at 11:30
		// is kept. Documents without those fields don't match.
		query = query.addCriteria(Criteria.where("_metadata.snapshotCommitted").is(false).
				and("_metadata.createdTime").lt(Instant.now().minus(1, ChronoUnit.HOURS)));
		// remove deletes every matching document in one call.
		mongoTemplate.remove(query, VVolCollection.class);
	}
}
