/*
 * A vVol uuid with its metadata as name/value pairs.
 */
package com.soltevo.vm.management.model;

import java.util.List;

import lombok.Data;

@Data
public class VirtualVolumeInfo {
    private String vvolUuid;
    private List<NameValuePair> metadata;
}
