/*
 * An XML-bindable result recording whether a StorageLocation complies with a
 * DatastoreCapabilityProfile, with a reason text and a vCenter GUID. toString reuses the
 * location's comparable key, and getURI builds a "vp" scheme identifier from the location's
 * numeric id.
 */
package com.soltevo.provisioning.api.beans;

import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class StorageLocationCompliance extends BaseAPIObject implements Comparable {

	private static final long serialVersionUID = -3623101266971768035L;
	
	private StorageLocation location;
    private String complianceReason;
    private DatastoreCapabilityProfile profile;
    private String vCenterGuid;
    private boolean compliant;

	public StorageLocationCompliance() {
		super();
	}

	public boolean isCompliant() {
		return compliant;
	}

	public void setCompliant(boolean compliant) {
		this.compliant = compliant;
	}

	@XmlElement
	public String getvCenterGuid() {
		return vCenterGuid;
	}

	public void setvCenterGuid(String vCenterGuid) {
		this.vCenterGuid = vCenterGuid;
	}

	@XmlElement
	public StorageLocation getLocation() {
		return location;
	}

	public void setLocation(StorageLocation location) {
		this.location = location;
	}

	@XmlElement
	public String getComplianceReason() {
		return complianceReason;
	}

	public void setComplianceReason(String complianceReason) {
		this.complianceReason = complianceReason;
	}

	@XmlElement
	public DatastoreCapabilityProfile getProfile() {
		return profile;
	}

	public void setProfile(DatastoreCapabilityProfile profile) {
		this.profile = profile;
	}

    @Override 
    public String toString() {
        // When there is no location, the literal word "location" stands in its place, so toString
        // never dereferences a null location.
        String locationString = "location";
        if(location != null) {
            locationString = location.toComparableString();
        }
        return "StorageLocation-"+locationString+" compliance was "+complianceReason+" for profile of "+profile;
    }
    
    public static final String NAMESPACE = "netAppVP:";
    public static final String SCHEME = "vp";
    public static final char URI_SEPARATOR = ':'; 
    public static final char FRAGMENT_SEPARATOR = '/';
    
	/**
	 * Uses the location id only when a location exists and its id is positive, and otherwise uses
	 * "0"; an id of 42 gives scheme "vp" with part "netAppVP:StorageLocationCompliance:42", which
	 * forms "vp:netAppVP:StorageLocationCompliance:42", and a null fragment adds no "#" part.
	 */
	public URI getURI() throws URISyntaxException {
		
		String storageLocationId = "0";	
		if(getLocation() != null && getLocation().getId() > 0) {
			storageLocationId = ""+getLocation().getId();
		}
		String id = NAMESPACE+"StorageLocationCompliance"+URI_SEPARATOR+storageLocationId;
		URI uri = new URI(SCHEME,id,null);

		return uri;
	}

    
}
