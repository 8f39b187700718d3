/*
 * The same three space figures, available, size and used, as Longs.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ConsistencyGroupSpace3 {

    private Long available;

    private Long size;

    private Long used;
}
