package com.soltevo.auth.models;

import java.time.Instant;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document(collection = "refreshtoken")
public class RefreshToken {

  @Id
  private String id;

  /** Mongo id of the User the token was issued to. */
  private String userId;

  private String token;

  private Instant expiryDate;
}
