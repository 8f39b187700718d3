/*
 * Holds the storage error codes as an enum whose messages are looked up through the Spring-managed
 * MessagesLoadConfig. Because enum constants are not beans, the component copies its injected
 * config into a static field at startup, and each constant reads that field when asked for its
 * message.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;

import java.util.Objects;

import javax.annotation.PostConstruct;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StorageErrorConstants {

  // put all the storage error constants
  private static final Logger logger = LogManager.getLogger(StorageErrorConstants.class);
  /**
   * Static copy of the injected bean; it stays null until init runs.
   */
  public static MessagesLoadConfig messagesLoadConfig;

  @Autowired
  private MessagesLoadConfig messagesLoadConfigs;

  public static final String DISCOVERY_ERROR_CODE = "1900";

  @PostConstruct
  private void init() {
    messagesLoadConfig = messagesLoadConfigs;
  }

  public static enum ErrorConstants {

    /**
     * Each constant pairs a numeric code with a message key; the key is also what getErrorMessage
     * falls back to.
     */
    CLONE_VOLUME_ERROR(101010L, "Error_101010"),
    ATTACH_EXPORT_POLICY_ERROR(101013L, "Error_101013"),
    DELETE_VOLUME_ERROR(101003L, "Error_101003"),
    FETCH_VOLUME_ERROR(101002L, "Error_101002"),
    MOUNT_VOLUME_ERROR(101014L, "Error_101014"),
    UNMOUNT_VOLUME_ERROR(101015L, "Error_101015"),
    GET_LUN_ERROR(101201L, "Error_101201"),
    DELETE_LUN_ERROR(101202L, "Error_101202"),
    CREATE_LUN_MAP_ERROR(101302L, "Error_101302"),
    DELETE_LUN_MAP_ERROR(101303L, "Error_101303"),
    UPDATE_LUN_ERROR(101304L, "Error_101304"),
    CONSISTENCY_GROUP_CLONE_ERROR(101401L, "Error_101401"),
    CREATE_NAMESPACE_ERROR(101501L, "Error_101501"),
    CREATE_NAMESPACE_MAP_ERROR(101502L, "Error_101502"),
    STORAGE_BACKEND_NOT_REACHABLE_ERROR(101503L, "Error_101503");

    private final long errorCode;
    private final String errorMessage;

    ErrorConstants(long errorCode, String errorMessage) {
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;


    }

    public String getErrorMessage() {
      // Before startup finishes the lookup is skipped, an error is logged and the raw key, such as
      // Error_101010, is returned.
      if(Objects.nonNull(messagesLoadConfig)) {
        return messagesLoadConfig.getMessage(this.errorMessage);
      } else {
        logger.error("MessagesLoadConfig is not initialized for error code: " + this.errorMessage);
      }

      return this.errorMessage;
    }

    public long getErrorCode() {
      return errorCode;
    }

  }
}
