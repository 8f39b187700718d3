package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import java.util.HashMap;

/**
 * Job manager settings, kept as the name/value pairs the service sends.
 */
public class Settings extends HashMap<String, Object> {
}
