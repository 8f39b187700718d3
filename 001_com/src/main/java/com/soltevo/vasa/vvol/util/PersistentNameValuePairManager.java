package com.soltevo.vasa.vvol.util;

import com.soltevo.vasa.vvol.persistence.beans.PersistentNameValuePairBean;
import com.soltevo.vasa.vvol.persistence.exposed.PersistenceManager;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Manage access to the persistent store/name value pair table.
 * Values that were set are cached in memory; others are read from the
 * persistent store on every request.
 */
@Component("persistentNvpManager")
@Scope("singleton")
public class PersistentNameValuePairManager {

	/**
	 * Holds only values written through setValue; keys never set are read from the store on every
	 * call.
	 */
	private Map<String, String> values = new HashMap<String, String>();
    /**
     * These strings are the stored field names; renaming one orphans values already persisted
     * under it.
     */
    private static final String VCENTER_VERSION = "vcenterVersion";
    private static final String VCENTER_BUILD = "vcenterBuild";
    private static final String VSC_VERSION = "vscVersion";    
    private static final String VCENTER_UUID = "vcenterUuid";   
    private static final String PROFILE_TEMPLATE_VERSION = "profileTemplateVersion";
    private static final String VP_VERSION = "vp_version";
    
    @Autowired
    private PersistenceManager persistenceManager;
    
    synchronized String getValue(final String key) {
    	// A cached null falls through to the store.
    	if(values.get(key) != null) {
    		return values.get(key);
    	}
    	
    	// Never null: a missing pair comes back as a new unsaved bean, so the result is null
    	// rather than an exception.
    	PersistentNameValuePairBean value = findBeanForKey(key);
    	
    	return value.getFieldValue();
    }
    
    synchronized void setValue(final String key, final String value) {
    	values.put(key, value);
    	// When no pair exists yet, the new bean from findBeanForKey is what gets saved.
    	PersistentNameValuePairBean curr = findBeanForKey(key);
    	curr.setFieldValue(value);
    	persistenceManager.saveObject(curr);
    }
    
    private synchronized PersistentNameValuePairBean findBeanForKey(final String key) {
    	// Look up the stored pair by name

    	for(PersistentNameValuePairBean curr : persistenceManager.getAll(PersistentNameValuePairBean.class)) {
    		// Scans every stored pair; the first with a matching name wins.
    		if(Utils.areEqual(key, curr.getFieldName())) {
    			return curr;
    		}
    	}
    	
    	// not found, make new one
    	PersistentNameValuePairBean newOne = new PersistentNameValuePairBean();
    	newOne.setFieldName(key);
    	
    	return newOne;
    }
    
    /**
     * Only drops the cache; later reads go to the store until values are set again.
     */
    synchronized void clearCache() {
    	values.clear();
    }
    
    /*
     * Multi vCenter enablement helper methods
     */
    
    private String getKey(final String key, final String optionalVCenterGuid) {
        if (Utils.isRealOrNot(optionalVCenterGuid)) {
            // Example: guid "abc" and key "vcenterVersion" give "abc-vcenterVersion".
            return optionalVCenterGuid + "-" + key;
        }
        return key;
    }

    private String getMultiVCenterEnabledValue(final String key, final String optionalVCenterGuid) {
        // Without a guid both lookups below use the same unprefixed key.
        String toUseKey = getKey(key, optionalVCenterGuid);
        if (Utils.isRealOrNot(getValue(toUseKey))) {
            return getValue(toUseKey);
        }

        // if nothing assigned to specific key (prefixed by vcenterGuid) then 
        // fall back to one present without mention of the guid 
        return getValue(key);
    }   
     
    /* ***************************************************************************
     *
     * Concrete implementations
     *
     *************************************************************************** */ 
    /**
     * Obtain the vCenter's version if it had one set.  Null if non-exists.
     *
     * @param vCenterGuid containing the vCenter information by which to retrieve the value.  If no
     * value was set for it, the value without the guid is used.
     * 
     * @return String containing the version
     */
    public String getVCenterVersion(final String vCenterGuid) {
    	return getMultiVCenterEnabledValue(VCENTER_VERSION, vCenterGuid);
    }

    /**
     * Set the vCenter's version
     *
     * @param value containing the versions
     * @param vCenterGuid containing the vCenter information to set this value by; if not given
     * the value is set without the guid.
     */
    public void setVCenterVersion(final String value, final String vCenterGuid) {
    	setValue(getKey(VCENTER_VERSION, vCenterGuid), value);
    }

    /**
     * Obtain the vCenter's build if it had one set.  Null if non-exists.
     *
     * @param vCenterGuid containing the vCenter information by which to retrieve the value.  If no
     * value was set for it, the value without the guid is used.
     * 
     * @return String containing the build number
     */
    public String getVCenterBuild(final String vCenterGuid) {
    	return getMultiVCenterEnabledValue(VCENTER_BUILD, vCenterGuid);
    }
    
    
    /**
     * Obtain the profile update counter
     *
     * @return String containing the changing counter
     */
    public String getProfileTemplateVersion() {
    	return getValue(PROFILE_TEMPLATE_VERSION);
    }
    
    /**
     * Set the profile update counter 
     *
     * @param val containing the counters value to save
     */    
    public void setProfileTemplateVersion(final String val) {
    	setValue(PROFILE_TEMPLATE_VERSION, val);
    }    

    /**
     * Set the vCenter's build.
     *
     * @param value containing the build information
     * @param vCenterGuid containing the vCenter information to set this value by; if not given
     * the value is set without the guid.
     */
    public void setVCenterBuild(final String value, final String vCenterGuid) {
    	setValue(getKey(VCENTER_BUILD, vCenterGuid), value);
    }

    /**
     * Obtain the VSC version for the vCenter server.  Null if none set.
     *
     * @param vCenterGuid containing the vCenter information by which to retrieve the value.  If no
     * value was set for it, the value without the guid is used.
     * 
     * @return String containing the version
     */
    public String getVSCVersion(final String vCenterGuid) {
    	return getMultiVCenterEnabledValue(VSC_VERSION, vCenterGuid);
    }
    
    /**
     * Obtain the vCenter's uuid 
     *
     * @param vCenterGuid containing the vCenter information by which to retrieve the value.  If no
     * value was set for it, the value without the guid is used.
     * 
     * @return String containing the vCenter's uuid
     */
    public String getVCenterUuid(final String vCenterGuid) {
    	return getMultiVCenterEnabledValue(VCENTER_UUID, vCenterGuid);    	
    }

    /**
     * Set the vCenter's UUID 
     *
     * @param val containing the uuid
     * @param vCenterGuid containing the vCenter information to set this value by; if not given
     * the value is set without the guid.
     */
    public void setVCenterUuid(final String val, final String vCenterGuid) {
    	setValue(getKey(VCENTER_UUID, vCenterGuid), val);    	
    }

    /**
     * Set the VSC version for the vCenter server.
     *
     * @param value containing the version information
     * @param vCenterGuid containing the vCenter information to set this value by; if not given
     * the value is set without the guid.
     */
    public void setVSCVersion(final String value, final String vCenterGuid) {
    	setValue(getKey(VSC_VERSION, vCenterGuid), value);
    }    
    
    /**
     * Sets the VP version for the VP server.  
     * 
     * @param value containing the version info
     */
    public void setVPVersion(final String value) {
        setValue(VP_VERSION, value);
    }

    public String getVPVersion() {
        return getValue(VP_VERSION);
    }    
}
