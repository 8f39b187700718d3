/*
 * Status made of a list of reason strings and a SnapMirrorStateEnum value.
 */
package com.soltevo.storage.model.protection;

import java.util.List;
import lombok.Data;

@Data
public class SnapMirrorStatus {

    private List<String> reasons;

    private SnapMirrorStateEnum value;
}
