/*
 * Has only an empty nested Api interface, with no fields or methods.
 */
package com.soltevo.vm.management.externalservice.storage;

public class ApiClient {
    public interface Api {
    }
}
