/*
 * Turns a map of request filter parameters into criteria on a MongoDB Query supplied by the
 * caller, adding one criterion for each key whose value is not null.
 */
package com.soltevo.migration.util;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.repository.query.QueryCreationException;
import org.springframework.stereotype.Component;

/**
 * <b>File              : QueryUtil</b>
 * <p>    
 * <b>Description       : utilizes filter conditions coming from API request body and 
 * generates MongoDB query</b>
 * <p>
 * this class performs following functions
 *      a. Generates query on the basis of search parameters
 */
@Component
public class QueryUtil {

	private static final Logger log = LoggerFactory.getLogger(QueryUtil.class);

	/**
	 * Each value is turned into text and split on the pipe, so type=SAN|NAS becomes type in [SAN,
	 * NAS]. The vcenterGuid key instead uses only its first piece, as a case-insensitive regex
	 * that matches anywhere in the field unless anchored. The query passed in is mutated and
	 * returned.
	 */
	public Query generateQueryUtility(Query query, Map<String, Object> params) throws Exception {
		log.info("generateQueryUtility: Started");
		Set<String> keyset = params.keySet();
		Criteria criteria = null;
		for (String key : keyset) {
			if (null != params.get(key)) {
				try {
					List<String> values = Arrays.asList(params.get(key).toString().split("\\|"));
					if(key.equals(MigrationConstants.VCENTER_GUID))
					{
						criteria = Criteria.where(key).regex(values.get(0), "i");
						log.debug("generateQueryUtility: criteria for {}",criteria);
						query.addCriteria(criteria);
					}
					else
					{
						criteria = Criteria.where(key).in(values);
						log.debug("generateQueryUtility: criteria for {}",criteria);
						query.addCriteria(criteria);
					}
				} catch (QueryCreationException e) {
					log.error("generateQueryUtility: Error: Query Generation Failed at Key {} and value :{}",key,params.get(key));
					throw new Exception("Error: Query Generation Failed at Key : " + key + " and value : " + params.get(key));
				}
			}
		}
		log.debug("generateQueryUtility: Query for : {}",query);
		return query;
	}

}
