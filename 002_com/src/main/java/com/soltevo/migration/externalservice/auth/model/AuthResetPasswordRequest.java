/*
 * Empty class: it has no fields or methods, so it carries no data.
 */
package com.soltevo.migration.externalservice.auth.model;

public class AuthResetPasswordRequest {
}
