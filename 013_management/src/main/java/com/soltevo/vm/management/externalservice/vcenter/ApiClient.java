/*
 * Holds only an empty nested Api interface, with no state or methods.
 */
package com.soltevo.vm.management.externalservice.vcenter;

public class ApiClient {
    public interface Api {
    }
}
