/*
 * Spring Data Mongo repository for PublishCerts keyed by String ids.
 */
package com.soltevo.vcenter.repositories;

import com.soltevo.vcenter.externalservice.vcenter.model.PublishCerts;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface PublishCertsRepository extends MongoRepository<PublishCerts, String> {

	/**
	 * Collation strength 2 ignores case, so "ABC" matches "abc"; returning a single object assumes
	 * at most one match.
	 */
	@Query(value = "{ 'vcGuid' : ?0 }", collation = "{ 'locale' : 'en', 'strength' : 2 }")
	public PublishCerts findByVcGuid(String vcGuid);
}
