/*
 * Holds the stored form of a protocol endpoint as a Spring Data MongoDB document. It has the same
 * identifiers as the API model plus a version string, but lacks the model's nfs4 and IP address
 * fields. Instances come either from the no-argument constructor and setters or from builder(),
 * whose nested builder collects values and hands them to the ten-argument constructor in build().
 * equals and hashCode cover all ten fields through the getters, and canEqual keeps equality
 * symmetric between this class and subclasses that override it.
 */
package com.soltevo.provisioning.model;

import javax.validation.constraints.NotNull;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Every instance is read from and written to this named collection. Renaming it points the class
 * at a different collection and does not move records already stored.
 */
@Document(collection = "APP_VASA_ISCSI_ProtocolEndpoints")
public class ProtocolEndpointDAO {

  @Id
  private String id;
  private String vcguid;
  private String storageArrayUuid;
  private String storageAvailabilityZoneUuid;
  private String datastoreUuid;
  @NotNull
  private String volumeUuid;
  private String naaIdentifier;
  private String path;
  /**
   * A plain string with no mapping annotation, so it is stored and compared like any other field.
   */
  private String version;


  /**
   * UUID.
   */
  private String uuid;

  /**
   * Get id.
   *
   * @return id
   */
  public String getId() {
    return id;
  }

  /**
   * Set id.
   *
   * @param id id
   */
  public void setId(final String id) {
    this.id = id;
  }

  /**
   * Get vcguid.
   *
   * @return vcguid
   */
  public String getVcguid() {
    return vcguid;
  }

  /**
   * Set vcguid.
   *
   * @param vcguid vcguid
   */
  public void setVcguid(final String vcguid) {
    this.vcguid = vcguid;
  }

  /**
   * Get Storage Array Uuid.
   *
   * @return storageArrayUuid
   */
  public String getStorageArrayUuid() {
    return storageArrayUuid;
  }

  /**
   * Set Storage Array Uuid.
   *
   * @param storageArrayUuid storageArrayUuid
   */
  public void setStorageArrayUuid(final String storageArrayUuid) {
    this.storageArrayUuid = storageArrayUuid;
  }

  /**
   * Get Datastore Uuid.
   *
   * @return datastoreUuid
   */
  public String getDatastoreUuid() {
    return datastoreUuid;
  }

  /**
   * Set Datastore Uuid.
   *
   * @param datastoreUuid datastoreUuid
   */
  public void setDatastoreUuid(final String datastoreUuid) {
    this.datastoreUuid = datastoreUuid;
  }

  /**
   * Get volumeUuid.
   *
   * @return Volume Uuid
   */
  public String getVolumeUuid() {
    return volumeUuid;
  }

  /**
   * Set volumeUuid.
   *
   * @param volumeUuid volumeUuid
   */
  public void setVolumeUuid(final String volumeUuid) {
    this.volumeUuid = volumeUuid;
  }


  /**
   * getPath.
   *
   * @return path
   */
  public String getPath() {
    return path;
  }

  /**
   * setPath.
   *
   * @param path path
   */
  public void setPath(final String path) {
    this.path = path;
  }

  /**
   * Set NAA identifier.
   *
   * @param naaIdentifier the value of naaIdentifier
   */
  public void setNaaIdentifier(final String naaIdentifier) {
    this.naaIdentifier = naaIdentifier;
  }

  /**
   * Get NAA identifier.
   *
   * @return the value of naaIdentifier
   */
  public String getNaaIdentifier() {
    return naaIdentifier;
  }

  /**
   * Get version.
   *
   * @return the version
   */
  public String getVersion() {
    return version;
  }

  /**
   * Set version.
   *
   * @param version the version to set
   */
  public void setVersion(final String version) {
    this.version = version;
  }

  /**
   * Get UUID
   * @return uuid
   */
  public String getUuid() {
    return uuid;
  }

  /**
   * Set UUID
   * @param uuid uuid
   */
  public void setUuid(final String uuid) {
    this.uuid = uuid;
  }


  /**
   * String concatenation prints an unset field as null, so missing values stay visible in log
   * output.
   */
  @Override
  public String toString() {
    return "ProtocolEndpoint{" +
            "id='" + id + '\'' +
            ", vcguid='" + vcguid + '\'' +
            ", storageArrayUuid=" + storageArrayUuid +
            ", datastoreUuid=" + datastoreUuid +
            ", volumeUuid='" + volumeUuid + '\'' +
            ", naaIdentifier='" + naaIdentifier + '\'' +
            ", path='" + path + '\'' +
            ", version='" + version + '\'' +
            ", uuid='" + uuid + '\'' +
            ", storageAvailabilityZoneUuid='" + storageAvailabilityZoneUuid + '\'' +
            '}';
  }

  /**
   * Builds ProtocolEndpointDAO.
   *
   * @return ProtocolEndpointDAO.ProtocolEndpointDAOBuilder
   */
  public static ProtocolEndpointDAOBuilder builder() {
    // Each call returns a fresh builder with every field null, so no builder state is shared
    // between callers.
    return new ProtocolEndpointDAOBuilder();
  }

  /**
   * ProtocolEndpoint Constructor.
   */
  public ProtocolEndpointDAO() {
    // blank constructor
  }
  /**
   * ProtocolEndpoint Constructor.
   *
   * @param vcguid            vcguid
   * @param storageArrayUuid  storageArrayUuid
   * @param datastoreUuid     datastoreUuid
   * @param volumeUuid        volumeUuid
   * @param naaIdentifier     naaIdentifier
   */
  public ProtocolEndpointDAO(final String id, final String vcguid,
                         final String storageArrayUuid, final String storageAvailabilityZoneUuid,
                         final  String datastoreUuid, final String volumeUuid,
                         final String naaIdentifier,
                         final String path, final String version, final String uuid) {
    // Arguments are stored exactly as given, with no null check, not even on volumeUuid. All ten
    // parameters are Strings, so swapping two at a call site still compiles and silently stores
    // values in the wrong fields. build() must therefore keep this exact parameter order.
    this.id = id;
    this.vcguid = vcguid;
    this.storageArrayUuid = storageArrayUuid;
    this.storageAvailabilityZoneUuid = storageAvailabilityZoneUuid;
    this.datastoreUuid = datastoreUuid;
    this.volumeUuid = volumeUuid;
    this.naaIdentifier = naaIdentifier;
    this.path = path;
    this.version = version;
    this.uuid = uuid;
  }

  /**
   * Get Storage Availability Zone Uuid.
   *
   * @return storageAvailabilityZoneUuid
   */
  public String getStorageAvailabilityZoneUuid() {
    return storageAvailabilityZoneUuid;
  }

  /**
   * Set Storage Availability Zone Uuid.
   *
   * @param storageAvailabilityZoneUuid storageAvailabilityZoneUuid
   */
  public void setStorageAvailabilityZoneUuid(final String storageAvailabilityZoneUuid) {
    this.storageAvailabilityZoneUuid = storageAvailabilityZoneUuid;
  }

  
@Override
public boolean equals(final Object o) {
	if (o == this) return true;
	// instanceof is false for null, so no separate null test is needed.
	if (!(o instanceof ProtocolEndpointDAO)) return false;
	ProtocolEndpointDAO other = (ProtocolEndpointDAO) o;
	// Asking the other object's canEqual keeps equals symmetric. A subclass that overrides
	// canEqual to accept only its own type refuses to equal a base instance from either side of
	// the call.
	if (!other.canEqual(this)) return false;
	Object this$id = this.getId();
	Object other$id = other.getId();
	// Each field test counts two nulls as a match and a null against a value as a mismatch. The
	// first field that differs returns false at once, so the remaining getters are not called.
	if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
	Object this$vcguid = this.getVcguid();
	Object other$vcguid = other.getVcguid();
	if (this$vcguid == null ? other$vcguid != null : !this$vcguid.equals(other$vcguid))
		return false;
	Object this$storageArrayUuid = this.getStorageArrayUuid();
	Object other$storageArrayUuid = other.getStorageArrayUuid();
	if (this$storageArrayUuid == null ? other$storageArrayUuid != null : !this$storageArrayUuid.equals(other$storageArrayUuid))
		return false;
	Object this$storageAvailabilityZoneUuid = this.getStorageAvailabilityZoneUuid();
	Object other$storageAvailabilityZoneUuid = other.getStorageAvailabilityZoneUuid();
	if (this$storageAvailabilityZoneUuid == null ? other$storageAvailabilityZoneUuid != null : !this$storageAvailabilityZoneUuid.equals(other$storageAvailabilityZoneUuid))
		return false;
	Object this$datastoreUuid = this.getDatastoreUuid();
	Object other$datastoreUuid = other.getDatastoreUuid();
	if (this$datastoreUuid == null ? other$datastoreUuid != null : !this$datastoreUuid.equals(other$datastoreUuid))
		return false;
	Object this$volumeUuid = this.getVolumeUuid();
	Object other$volumeUuid = other.getVolumeUuid();
	if (this$volumeUuid == null ? other$volumeUuid != null : !this$volumeUuid.equals(other$volumeUuid))
		return false;
	Object this$naaIdentifier = this.getNaaIdentifier();
	Object other$naaIdentifier = other.getNaaIdentifier();
	if (this$naaIdentifier == null ? other$naaIdentifier != null : !this$naaIdentifier.equals(other$naaIdentifier))
		return false;
	Object this$path = this.getPath();
	Object other$path = other.getPath();
	if (this$path == null ? other$path != null : !this$path.equals(other$path)) return false;
	Object this$version = this.getVersion();
	Object other$version = other.getVersion();
	if (this$version == null ? other$version != null : !this$version.equals(other$version))
		return false;
	Object this$uuid = this.getUuid();
	Object other$uuid = other.getUuid();
	if (this$uuid == null ? other$uuid != null : !this$uuid.equals(other$uuid)) return false;
	return true;
}

protected boolean canEqual(final Object other) {
	return other instanceof ProtocolEndpointDAO;
}

@Override
public int hashCode() {
	// Folds the same ten fields as equals, using multiplier 59, and a null field adds 43. Example:
	// with every field null, result goes from 1 to 1*59+43 = 102, then to 102*59+43 = 6061, and so
	// on for the other eight fields.
	int PRIME = 59;
	int result = 1;
	Object $id = this.getId();
	// int arithmetic wraps silently on overflow. Only agreement with equals matters, so the
	// wrapped value is still a valid hash.
	result = result * PRIME + ($id == null ? 43 : $id.hashCode());
	Object $vcguid = this.getVcguid();
	result = result * PRIME + ($vcguid == null ? 43 : $vcguid.hashCode());
	Object $storageArrayUuid = this.getStorageArrayUuid();
	result = result * PRIME + ($storageArrayUuid == null ? 43 : $storageArrayUuid.hashCode());
	Object $storageAvailabilityZoneUuid = this.getStorageAvailabilityZoneUuid();
	result = result * PRIME + ($storageAvailabilityZoneUuid == null ? 43 : $storageAvailabilityZoneUuid.hashCode());
	Object $datastoreUuid = this.getDatastoreUuid();
	result = result * PRIME + ($datastoreUuid == null ? 43 : $datastoreUuid.hashCode());
	Object $volumeUuid = this.getVolumeUuid();
	result = result * PRIME + ($volumeUuid == null ? 43 : $volumeUuid.hashCode());
	Object $naaIdentifier = this.getNaaIdentifier();
	result = result * PRIME + ($naaIdentifier == null ? 43 : $naaIdentifier.hashCode());
	Object $path = this.getPath();
	result = result * PRIME + ($path == null ? 43 : $path.hashCode());
	Object $version = this.getVersion();
	result = result * PRIME + ($version == null ? 43 : $version.hashCode());
	Object $uuid = this.getUuid();
	result = result * PRIME + ($uuid == null ? 43 : $uuid.hashCode());
	return result;
}

/**
 * Holds values in mutable fields until build() is called. Unset fields stay null and nothing is
 * validated, so a DAO with no volumeUuid can be built.
 */
public static class ProtocolEndpointDAOBuilder {
	private String id;
	private String vcguid;
	private String storageArrayUuid;
	private String storageAvailabilityZoneUuid;
	private String datastoreUuid;
	private String volumeUuid;
	private String naaIdentifier;
	private String path;
	private String version;
	private String uuid;
	
	/**
	 * This constructor is package-private, so outside this package a builder can only be obtained
	 * through ProtocolEndpointDAO.builder().
	 */
	ProtocolEndpointDAOBuilder() {
	}
	
	/**
	 * Each builder method overwrites any earlier value and returns this builder, so calling the
	 * same one twice keeps the last value.
	 */
	public ProtocolEndpointDAO.ProtocolEndpointDAOBuilder id(final String id) {
		this.id = id;
		return this;
	}
	
	public ProtocolEndpointDAO.ProtocolEndpointDAOBuilder vcguid(final String vcguid) {
		this.vcguid = vcguid;
		return this;
	}
	
	public ProtocolEndpointDAO.ProtocolEndpointDAOBuilder storageArrayUuid(final String storageArrayUuid) {
		this.storageArrayUuid = storageArrayUuid;
		return this;
	}
	
	public ProtocolEndpointDAO.ProtocolEndpointDAOBuilder storageAvailabilityZoneUuid(final String storageAvailabilityZoneUuid) {
		this.storageAvailabilityZoneUuid = storageAvailabilityZoneUuid;
		return this;
	}
	
	public ProtocolEndpointDAO.ProtocolEndpointDAOBuilder datastoreUuid(final String datastoreUuid) {
		this.datastoreUuid = datastoreUuid;
		return this;
	}
	
	public ProtocolEndpointDAO.ProtocolEndpointDAOBuilder volumeUuid(final String volumeUuid) {
		this.volumeUuid = volumeUuid;
		return this;
	}
	
	public ProtocolEndpointDAO.ProtocolEndpointDAOBuilder naaIdentifier(final String naaIdentifier) {
		this.naaIdentifier = naaIdentifier;
		return this;
	}
	
	public ProtocolEndpointDAO.ProtocolEndpointDAOBuilder path(final String path) {
		this.path = path;
		return this;
	}
	
	public ProtocolEndpointDAO.ProtocolEndpointDAOBuilder version(final String version) {
		this.version = version;
		return this;
	}
	
	public ProtocolEndpointDAO.ProtocolEndpointDAOBuilder uuid(final String uuid) {
		this.uuid = uuid;
		return this;
	}
	
	/**
	 * Creates a new DAO from the current values on every call. One builder can therefore produce
	 * several independent instances, and later builder calls do not reach instances already built.
	 */
	public ProtocolEndpointDAO build() {
		return new ProtocolEndpointDAO(id, vcguid, storageArrayUuid, storageAvailabilityZoneUuid, datastoreUuid, volumeUuid, naaIdentifier, path, version, uuid);
	}
	
	@Override
	public String toString() {
		// Lists the values collected so far, which shows what build() would pass to the
		// constructor at that moment.
		return "ProtocolEndpointDAO.ProtocolEndpointDAOBuilder(id=" + this.id + ", vcguid=" + this.vcguid + ", storageArrayUuid=" + this.storageArrayUuid + ", storageAvailabilityZoneUuid=" + this.storageAvailabilityZoneUuid + ", datastoreUuid=" + this.datastoreUuid + ", volumeUuid=" + this.volumeUuid + ", naaIdentifier=" + this.naaIdentifier + ", path=" + this.path + ", version=" + this.version + ", uuid=" + this.uuid + ")";
	}
}
}
