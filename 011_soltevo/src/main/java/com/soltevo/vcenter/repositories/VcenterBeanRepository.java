/*
 * Spring Data Mongo repository for VCenterBean documents, looked up by host name or by vcguid.
 */
package com.soltevo.vcenter.repositories;

import com.soltevo.vcenter.model.VCenterBean;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * Repository for the VCenterBean documents.
 */
@Repository
public interface VcenterBeanRepository extends MongoRepository<VCenterBean, String> {
	
	/**
	 * A query derived from the method name, with no collation, so the match is case-sensitive,
	 * unlike findByVcguid.
	 */
	List<VCenterBean> findByHostName(String hostName);
	
	 @Query(value = "{ 'vcguid' : ?0 }", collation = "{ 'locale' : 'en', 'strength' : 2 }")
	 public List<VCenterBean> findByVcguid(String vcguid);
}
