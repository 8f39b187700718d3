/*
 * Response whose only content is a JobDTO carrying a job uuid.
 */
package com.soltevo.storage.model.response;

import lombok.Data;

@Data
public class VolumeResponseDTO {

    private JobDTO job;
}
