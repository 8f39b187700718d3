/*
 * Spring Data MongoDB repository for Role documents with String ids, able to fetch a role by its
 * ERole name or test whether one exists.
 */
package com.soltevo.auth.repository;

import com.soltevo.auth.models.ERole;
import com.soltevo.auth.models.Role;

import java.util.Optional;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RoleRepository extends MongoRepository<Role, String> {
  Optional<Role> findByName(ERole name);

  boolean existsByName(ERole roleUser);
}
