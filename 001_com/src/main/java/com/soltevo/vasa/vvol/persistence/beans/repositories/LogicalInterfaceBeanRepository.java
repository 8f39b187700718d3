/*
 * Spring Data MongoDB repository giving only inherited CRUD operations for LogicalInterfaceBean
 * documents, keyed by Long ids.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.soltevo.vasa.vvol.persistence.beans.LogicalInterfaceBean;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface LogicalInterfaceBeanRepository extends MongoRepository<LogicalInterfaceBean, Long> {

}
