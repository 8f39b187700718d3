/*
 * Spring Data MongoDB repository giving CRUD access to AtomicStringBean documents keyed by Integer
 * ids.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.soltevo.vasa.vvol.persistence.beans.AtomicStringBean;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AtomicStringBeanRepository extends MongoRepository<AtomicStringBean, Integer> {
}
