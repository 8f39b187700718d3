/*
 * Request body carrying only the destination path for a file clone.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class CloneFileRequest {

    private String destinationPath;
}
