/*
 * Adds one criterion per non-null entry of a parameter map to a given Spring Data MongoDB Query,
 * which is changed in place and also returned. vCenter GUID keys become case-insensitive regex
 * matches, and "VMW_" keys become element matches on the vVolMetadata key/value array. Any other
 * key becomes an exact equality.
 */
package com.soltevo.vm.management.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.repository.query.QueryCreationException;
import org.springframework.stereotype.Component;

@Component
public class QueryUtil {

	
	public Query generateQueryUtility(Query query, Map<String, Object> params) throws Exception{
		Criteria criteria = null;
		Set<String> keyset=params.keySet();
		List<Criteria> criteriaVMW = new ArrayList<Criteria>();
		Iterator<String> it =keyset.iterator();
		while(it.hasNext()){
		String key=it.next();
		if(params.get(key)!=null) {
			try {
				if(key.equalsIgnoreCase(Constants.DB_VCGUID) || key.equalsIgnoreCase("vcenterUuid")  || key.equalsIgnoreCase("vcGuid")) {
					// The value is used as an unanchored regex, so it matches any stored value
					// that contains it.
					criteria= Criteria.where(key).regex(params.get(key).toString(),"i");         //Case Insensitive query for vcGUID
					query.addCriteria(criteria);
				}else if(key.startsWith("VMW_")) {
					criteria = Criteria.where("vVolMetadata").elemMatch(Criteria.where("key").is(key).and("value").is(params.get(key)));
					criteriaVMW.add(criteria);
				}else {
					criteria= Criteria.where(key).is(params.get(key));
					query.addCriteria(criteria);
				}
			}catch (QueryCreationException e) {
				throw new Exception("Error: Query Generation Failed at Key : "+key +" and value : " +params.get(key));
			}	
		}
		}
		// Every VMW_ criterion is keyed on vVolMetadata, and a Query rejects a second criterion on
		// the same key, so they are bundled under a single $and.
		if(criteriaVMW.size()>0) {			// Separately adding VMW Params to query filter
			Criteria criteria1 = new Criteria().andOperator(criteriaVMW.toArray(new Criteria[criteriaVMW.size()]));
			query.addCriteria(criteria1);
		}
		return query;
	
}
}
