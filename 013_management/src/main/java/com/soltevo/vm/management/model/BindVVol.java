/*
 * Request body for binding vVols to a host, with optional PE uuids that restrict the choice.
 */
package com.soltevo.vm.management.model;

import java.util.List;

import lombok.Data;

@Data
public class BindVVol {
    private String vcGuid;
    private String hostGuid;
    private List<String> vvolUuids;
    private String bindContext;
    private String containerCookie;
    private String bindType;
    private List<String> peUuids;
}
