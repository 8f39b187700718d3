package com.soltevo.storage.model;

import lombok.Data;

@Data
public class ExportPolicyPatchRequest {

    private Rules rules;

    private String name;
}
