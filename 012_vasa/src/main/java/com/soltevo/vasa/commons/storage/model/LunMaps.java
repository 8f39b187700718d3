/*
 * Lombok @Data bean that pairs an SVM with a string-keyed map of string lists.
 */
package com.soltevo.vasa.commons.storage.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class LunMaps {
	private SvmConcise svm;
	private Map<String, List<String>> lunIgroupsMap;
}
