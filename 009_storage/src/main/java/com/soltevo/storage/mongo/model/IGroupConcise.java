/*
 * Concise igroup reference holding only uuid and name.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class IGroupConcise {

    private String uuid;

    private String name;
}
