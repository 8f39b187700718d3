/*
 * Concise svm reference holding only name and uuid.
 */
package com.soltevo.storage.model.protection;

import lombok.Data;

@Data
public class SvmConcise {

    private String name;

    private String uuid;
}
