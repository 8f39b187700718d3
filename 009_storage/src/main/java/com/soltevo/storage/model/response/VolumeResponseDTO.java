package com.soltevo.storage.model.response;

import com.soltevo.storage.ontap.model.JobLink;
import lombok.Data;

@Data
public class VolumeResponseDTO {

    private JobLink job;
}
