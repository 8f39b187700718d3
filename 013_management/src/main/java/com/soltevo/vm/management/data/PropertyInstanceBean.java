/*
 * Lombok @Data class with no fields; all instances compare equal.
 */
package com.soltevo.vm.management.data;

import lombok.Data;

@Data
public class PropertyInstanceBean {
}
