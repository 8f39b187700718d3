/*
 * Spring Data Mongo repository for VcenterSvmAssociation documents, found by vCenter guid or by
 * the ontap UUID of a contained SVM.
 */
package com.soltevo.vcenter.repositories;

import com.soltevo.vcenter.persistense.VcenterSvmAssociation;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * Repository For the VcenterSvmRepository.java
 */
@Repository
public interface VcenterSvmRepository extends MongoRepository<VcenterSvmAssociation, String> {
	
	
	 /**
	  * Collation strength 2 makes the vcGuid match ignore case.
	  */
	 @Query(value = "{ 'vcGuid' : ?0 }", collation = "{ 'locale' : 'en', 'strength' : 2 }")
	 public List<VcenterSvmAssociation> findByVcGuid(String vcGuid);
	 
	 /**
	  * Matches any document where some element of the svms array has this ontapSvmUUID, using an
	  * exact, case-sensitive match. It returns whole documents with all of their SVMs.
	  */
	 @Query("{ 'svms.ontapSvmUUID': ?0 }")
	 public List<VcenterSvmAssociation> findBySvmOntapSvmUUID(String ontapSvmUUID);
	 

}
