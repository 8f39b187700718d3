package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The Job Status. Each string is its wire form and equals the name of the commons JobStatus
 * constant, so the two enums map to each other by value.
 */
public enum JobStatus {

  RUNNING("Running"),

  WARNING("Warning"),

  FAILED("Failed"),

  COMPLETED("Completed"),

  RETRY("Retry"),

  QUEUED("Queued"),

  VALIDATING("Validating"),

  COMPLETEDWITHVERIFICATIONPENDING("CompletedWithVerificationPending"),

  CANCELLED("Cancelled"),

  COMPLETEDWITHRMANCATALOGINGPENDING("CompletedWithRMANCatalogingPending"),

  COMPLETEDWITHVERIFICATIONANDRMANCATALOGINGPENDING("CompletedWithVerificationAndRMANCatalogingPending"),

  COMPLETEDPRIMARYBACKUP("CompletedPrimaryBackup"),

  TRANSFERREDBACKUPTOVAULT("TransferredBackupToVault"),

  TRANSFERREDBACKUPTOARCHIVE("TransferredBackupToArchive"),

  CANCELLING("Cancelling"),

  NEW("New"),

  TIMEDOUT("TimedOut"),

  NONE("None");

  private String value;

  JobStatus(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static JobStatus fromValue(String value) {
    for (JobStatus b : JobStatus.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
