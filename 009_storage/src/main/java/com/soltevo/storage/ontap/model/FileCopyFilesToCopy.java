/*
 * Pairs a source file reference with a destination reference.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class FileCopyFilesToCopy {

    private FileReference source;

    private FileReference destination;
}
