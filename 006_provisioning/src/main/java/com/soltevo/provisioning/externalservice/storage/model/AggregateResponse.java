/*
 * Declares no fields or methods, so an instance carries no content.
 */
package com.soltevo.provisioning.externalservice.storage.model;

public class AggregateResponse {
}
