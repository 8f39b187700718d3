/*
 * Adds Mongo criteria to the given Query from a map of field names to values. ArrayList values
 * become an in-test and other non-null values an equality test. A null metadata.tenantID becomes a
 * does-not-exist test; any other null value is skipped.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.QueryGenerationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.repository.query.QueryCreationException;
import org.springframework.stereotype.Component;

@Component
public class QueryUtil {
	
	@Autowired
	MessagesLoadConfig messagesLoadConfig;
	
	public Query generateQueryUtility(Query query, Map<String,Object> params) {
		List<Criteria> criteria = new ArrayList<>();
		Set<String> keyset = params.keySet();
		for(String key:keyset) {
			if(null!=params.get(key)) {
			try {
				Object value=params.get(key);
				// Only ArrayList instances count as lists; a List of another class falls through
				// to an equality test.
				if (value instanceof ArrayList<?>) {
					query.addCriteria(Criteria.where(key).in((List<?>) params.get(key)));
					continue;
				}else {
					criteria.add(Criteria.where(key).is(params.get(key)));
					query.addCriteria(Criteria.where(key).is(params.get(key)));
				}

			}catch(QueryCreationException e) {
				throw new QueryGenerationException(messagesLoadConfig.getMessage("query.generation.error",key,params.get(key)),key);
			}
			}
			else if(key.equals("metadata.tenantID")) {
				criteria.add(Criteria.where(key).exists(false));
				query.addCriteria(Criteria.where(key).exists(false));
			}
		}
		return query;
		
	}

}
