/*
 * An empty class: it declares no fields, constructors or methods of its own.
 */
package com.soltevo.vasa.provider.externalservice.storage.astra.model;

public class ExportPolicyRule {
}
