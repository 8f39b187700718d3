/*
 * Job handle whose only field is the job uuid string.
 */
package com.soltevo.storage.model.response;

import lombok.Data;

@Data
public class JobDTO {

    private String uuid;
}
