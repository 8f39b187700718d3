/*
 * Spring service bean for compliance calls that declares no members.
 */
package com.soltevo.vasa.provider.externalservice.compliance.service;

import org.springframework.stereotype.Service;

@Service
public class ComplianceClientService {

}
