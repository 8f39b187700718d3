package com.soltevo.auth.models;

import java.util.HashSet;
import java.util.Set;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A user of the admin UI or an application user. The password itself lives in Vault under the
 * secret named by credentialId.
 */
@Data
@NoArgsConstructor
@Document(collection = "users")
public class User {

  @Id
  private String id;

  private String username;

  private String credentialId;

  private String uuid;

  /** Epoch seconds (10 digits) followed by the 8-digit reset token. */
  private String resetToken;

  @DBRef
  private Set<Role> roles = new HashSet<>();

  public User(String username, String credentialId, String uuid) {
    this.username = username;
    this.credentialId = credentialId;
    this.uuid = uuid;
  }
}
