/*
 * Batch delete request naming a consistency group by cgName and id.
 */
package com.soltevo.storage.model.batch;

import lombok.Data;

@Data
public class CGDelete {

    private String cgName;

    private String id;
}
