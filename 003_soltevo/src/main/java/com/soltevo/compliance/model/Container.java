package com.soltevo.compliance.model;

import java.util.List;

import lombok.Data;

/**
 * A vVol storage container (a datastore of the datastore service) and the volumes it holds.
 */
@Data
public class Container {

	private String uuid;

	private String name;

	private String protocol;

	private String storageArrayUuid;

	private String vcguid;

	private List<String> volumeUUIDS;
}
