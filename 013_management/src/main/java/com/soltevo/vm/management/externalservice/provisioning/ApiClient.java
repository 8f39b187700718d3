/*
 * Declares just an empty nested Api interface, with no state or behaviour.
 */
package com.soltevo.vm.management.externalservice.provisioning;

public class ApiClient {
    public interface Api {
    }
}
