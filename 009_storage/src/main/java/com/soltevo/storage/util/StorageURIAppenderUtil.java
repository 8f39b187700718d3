/*
 * Builds REST request URLs for the storage system: a base https URL from host, port and path, and
 * query strings from a parameter map with an optional comma-joined field list. The GET variant
 * adds fixed paging and timeout parameters, while the delete variant builds the same query without
 * them.
 */
package com.soltevo.storage.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class StorageURIAppenderUtil {
 
    private static final Logger logger = LogManager.getLogger(StorageURIAppenderUtil.class);
    
    public String appendURI(String baseStringURI, Map<String, Object> params) {
    	List<String> filterList = new ArrayList<>();
    	baseStringURI = baseStringURI + "?";
        // A fields entry must be a String[]; it is removed from the caller's map so it is not also
        // written as key=value.
        if(params != null && !params.isEmpty() && params.get("fields") != null) {
        	filterList = Arrays.asList((String[])params.get("fields"));
        	params.remove("fields");
        }
        if(null != params && !params.isEmpty()) {
        		// Non-null values are appended as key=value& in map iteration order, converted
        		// with toString and not URL-encoded; null values are skipped.
        		for(String key: params.keySet()){
        			if(params.get(key) != null) 
        				baseStringURI =  baseStringURI + key + "=" + params.get(key) + "&";
        		}
        }
        
        if(!filterList.isEmpty()) {
        	baseStringURI = baseStringURI + "fields=";
        }
		
		for (String field : filterList) {
			// Fields are joined with %2c, the encoded comma.
			baseStringURI = baseStringURI + (field) + "%2c";
		}
		
		// Trims the separator after the last field, then a trailing & when there were no fields;
		// for example svm.uuid=a with fields name and size gives ?svm.uuid=a&fields=name%2csize.
		if(baseStringURI.charAt(baseStringURI.length() -1) == 'c' && baseStringURI.charAt(baseStringURI.length() -2) == '2' && baseStringURI.charAt(baseStringURI.length() -3) == '%') {
			baseStringURI = baseStringURI.substring(0, baseStringURI.length() -3);
		}
		
		if(baseStringURI.charAt(baseStringURI.length() -1) == '&') {
			baseStringURI = baseStringURI.substring(0, (baseStringURI.length() -1));
		}
		// With null or empty params the string ends in ? and becomes
		// ?&max_records=50000&return_timeout=120.
		return appendMaxRecordAndReturnTimeout(baseStringURI);
    }
    
    public String appendMaxRecordAndReturnTimeout(String baseStringURI) {
    	return baseStringURI + "&max_records=50000&return_timeout=120";
    }
    
    /**
     * Appends each field followed by %2c, with no fields= prefix and no trimming, so [name] gives
     * name%2c&max_records=50000&return_timeout=120.
     */
    public String appendQueryFields(String baseStringURI, String[] params) {
    	for (String field : params) {
			baseStringURI =  baseStringURI + (field) + "%2c";
		}
    	return appendMaxRecordAndReturnTimeout(baseStringURI);
    } 
    public String createURI(String hostName, Long port, String basePath) throws Exception {
        String uri = null;
        try {
            logger.debug("createURI: Host:" + hostName + " ,Port: " + port + " ,BasePath: " + basePath);
            String host = IPAddressUtil.getNetworkAddress(hostName);
            uri = "https://"
                    + host + ":"
                    + port + basePath;
            logger.debug("createURI: uri " + uri);
            return uri;
        } catch (Exception ex) {
            logger.error("createURI: Error occurred while get network details of storage system: reason: " + ex.getLocalizedMessage());
            throw ex;
        }
    }
    
    /**
     * Same query building as appendURI, including removing fields from the caller's map, but
     * without the max_records and return_timeout suffix.
     */
    public String appendURIForDelete(String baseStringURI, Map<String, Object> params) {
		List<String> filterList = new ArrayList<>();
		baseStringURI = baseStringURI + "?";
		if(params != null && !params.isEmpty() && params.get("fields") != null) {
	    	filterList = Arrays.asList((String[])params.get("fields"));
	    	params.remove("fields");
	    }
	    if(null != params && !params.isEmpty()) {
	    		for(String key: params.keySet()){
	    			if(params.get(key) != null) 
	    				baseStringURI =  baseStringURI + key + "=" + params.get(key) + "&";
	    		}
	    }
	    
	    if(!filterList.isEmpty()) {
	    	baseStringURI = baseStringURI + "fields=";
	    }
		
		for (String field : filterList) {
			baseStringURI = baseStringURI + (field) + "%2c";
		}
		
		if(baseStringURI.charAt(baseStringURI.length() -1) == 'c' && baseStringURI.charAt(baseStringURI.length() -2) == '2' && baseStringURI.charAt(baseStringURI.length() -3) == '%') {
			baseStringURI = baseStringURI.substring(0, baseStringURI.length() -3);
		}
		
		if(baseStringURI.charAt(baseStringURI.length() -1) == '&') {
			baseStringURI = baseStringURI.substring(0, (baseStringURI.length() -1));
		}
		
		return baseStringURI;
	}
}
