/*
 * Subclass of ProtocolEndPointBean that adds no members of its own.
 */
package com.soltevo.vasa.provider.externalservice.provisioning.model;

public class SanPEBean extends ProtocolEndPointBean {
}
