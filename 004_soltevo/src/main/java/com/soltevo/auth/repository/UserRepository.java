/*
 * Spring Data MongoDB repository for User documents, offering derived lookups and existence checks
 * by username or by uuid.
 */
package com.soltevo.auth.repository;

import com.soltevo.auth.models.User;

import java.util.Optional;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends MongoRepository<User, String> {
  /**
   * Returns an empty Optional rather than null when no user has that username.
   */
  Optional<User> findByUsername(String username);

  Boolean existsByUsername(String username);

  Optional<User> findByUuid(String uuid);

  boolean existsByUuid(String uuid);
}
