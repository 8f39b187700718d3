/*
 * One binding stored on a vVol record; its @Data value equality lets unbind remove it from the
 * list.
 */
package com.soltevo.vm.management.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BoundHandleDAO {
    private String hostUuid;
    private String peUuid;
    private String secondaryId;
}
