/*
 * Lombok data holder linking a virtual volume uuid to its metadata as a list of NameValuePair
 * entries.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import com.soltevo.vasa.vvol.model.NameValuePair;

import java.util.List;

import lombok.Data;

@Data
public class VirtualVolumeInfo {
    private String vvolUuid;
    private List<NameValuePair> metadata;
}
