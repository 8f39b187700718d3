/*
 * Spring Data MongoDB repository for refresh-token documents; derived queries find a token by
 * value or delete every token for a user.
 */
package com.soltevo.auth.repository;

import com.soltevo.auth.models.RefreshToken;

import java.util.Optional;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RefreshTokenRepository extends MongoRepository<RefreshToken, String> {
  Optional<RefreshToken> findByToken(String token);

  /**
   * The derived delete returns how many documents it removed, which is zero when none match.
   */
  long deleteByUserId(String userId);
}
