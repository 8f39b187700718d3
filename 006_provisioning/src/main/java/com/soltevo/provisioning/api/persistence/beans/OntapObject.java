package com.soltevo.provisioning.api.persistence.beans;

/**
 * Declares no methods; implementing it only tags a type as an OntapObject.
 */
public interface OntapObject {
	// marker interface
}
