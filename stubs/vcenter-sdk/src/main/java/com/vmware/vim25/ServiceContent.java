// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ServiceContent {
    public ManagedObjectReference rootFolder;
    public ManagedObjectReference propertyCollector;
    public ManagedObjectReference viewManager;
    public ManagedObjectReference sessionManager;
    public ManagedObjectReference authorizationManager;
    public ManagedObjectReference certificateManager;
    public ManagedObjectReference taskManager;
}
