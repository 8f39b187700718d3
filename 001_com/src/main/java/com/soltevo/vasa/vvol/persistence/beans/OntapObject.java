package com.soltevo.vasa.vvol.persistence.beans;

/**
 * Interface used to mark objects that represent ONTAP objects (like volumes, aggregates, etc.)
 * 
 *
 */
public interface OntapObject {
}
