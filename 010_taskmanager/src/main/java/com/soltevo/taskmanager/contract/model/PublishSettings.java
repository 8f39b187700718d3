/*
 * Declares no fields or methods, so an instance holds no settings data.
 */
package com.soltevo.taskmanager.contract.model;

public class PublishSettings {
}
