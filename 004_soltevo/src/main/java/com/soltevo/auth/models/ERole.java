/*
 * Lists the fixed role names that the role repository looks up by name.
 */
package com.soltevo.auth.models;

public enum ERole {
  ROLE_USER, ROLE_MODERATOR, ROLE_ADMIN, ROLE_APPLICATION, ROLE_VCENTER_ADMIN, ROLE_ADMINISTRATOR, ROLE_CONSOLE_ADMIN
}
