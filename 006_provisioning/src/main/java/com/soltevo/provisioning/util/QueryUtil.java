/*
 * Turns a map of field names to filter values into MongoDB criteria on a Spring Data Query. The
 * key vcguid becomes a case-insensitive regex, and every other key becomes an $in match over the
 * value split on "|". Each criterion is added to the query that was passed in, so all fields are
 * ANDed while the split values of one field are ORed. The bean holds no state.
 */
package com.soltevo.provisioning.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.repository.query.QueryCreationException;
import org.springframework.stereotype.Component;

@Component
public class QueryUtil {
    private static final Logger log = LoggerFactory.getLogger(QueryUtil.class);

    /**
     * generate queryUtility accepts Query and returns the mongo Query of the
     * following. and conditions between different fields or clauses amd "or"
     * conditions within different values of the same field
     * Returns:
     * Query: query for multi --parameter search
     */

    public Query generateQueryUtility(Query query, final Map<String, Object> params) throws Exception {

        log.info("generateQueryUtility: Started");

        final Set<String> keyset = params.keySet();
        Criteria criteria = null;
        final Iterator<String> iterator = keyset.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();

            // Null values add no constraint. An empty map returns the query unchanged.
            if (params.get(key) == null)
                continue;

            try {
                // The key is compared ignoring case. The value is used as a regex pattern, so its
                // metacharacters take effect, and it matches any substring of the stored field.
                if (key.equalsIgnoreCase("vcguid")) {
                    criteria = Criteria.where(key).regex(params.get(key).toString(),
                            Constants.CaseInsensitive);
                    query.addCriteria(criteria);
                } else {
                    // Any value type goes through toString before splitting, so "a|b" becomes an
                    // $in match on ["a", "b"]. split drops trailing empty strings, so "a|" matches
                    // only "a".
                    final List<String> values = Arrays.asList(params.get(key).toString().split(Constants.DELIMITER));
                    criteria = Criteria.where(key).in(values);
                    log.debug("generateQueryUtility: criteria for {}", criteria);
                    // Query.addCriteria rejects a second criterion on a key the query already
                    // constrains, and that error is not a QueryCreationException, so it is not
                    // caught below.
                    query.addCriteria(criteria);
                }
            } catch (final QueryCreationException e) {
                log.error("generateQueryUtility: Error: Query Generation Failed at Key {} and value :{}", key, params.get(key));
                // Rethrown as a plain Exception that names the key and value. The original
                // exception is not attached as the cause.
                throw new Exception("Error: Query Generation Failed at Key : " + key + " and value : " + params.get(key));
            }
        }

        log.debug("generateQueryUtility: Query for : {}", query);
        return query;
    }

}
