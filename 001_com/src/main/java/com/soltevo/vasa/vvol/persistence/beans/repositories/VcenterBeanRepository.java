/*
 * Spring Data MongoDB repository for VCenter documents with String ids. Lookups by address or GUID
 * return lists.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.soltevo.mongo.model.VCenter;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface VcenterBeanRepository extends MongoRepository<VCenter, String> {

	public List<VCenter> findByIp(String ip);
	public List<VCenter> findByGuiid(String guiid);
}
