/*
 * Lombok @Data holder of profile names alongside a list of DataElement entries.
 */
package com.soltevo.migration.model;

import com.soltevo.migration.mongo.model.DataElement;

import java.util.List;

import lombok.Data;

@Data
public class Profiles {

  private List<String> profiles;

  private List<DataElement> dataElementList;
}
