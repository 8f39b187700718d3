/*
 * Wraps the job link returned under the key job.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class LunCreateResponse {

    private JobLink job;
}
