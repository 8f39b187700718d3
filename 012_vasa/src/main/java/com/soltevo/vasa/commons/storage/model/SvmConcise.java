package com.soltevo.vasa.commons.storage.model;

import lombok.Data;

/**
 * Name and uuid of an SVM, as other storage objects refer to it.
 */
@Data
public class SvmConcise {

    private String uuid;

    private String name;
}
