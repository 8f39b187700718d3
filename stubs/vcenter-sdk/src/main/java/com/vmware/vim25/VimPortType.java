// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import java.util.List;

/**
 * Instances come from vcstub.Port through VimService.getVimPort, which passes along the service's
 * HandlerResolver.
 */
public interface VimPortType {
    ServiceContent retrieveServiceContent(ManagedObjectReference serviceInstance) throws RuntimeFaultFaultMsg;

    UserSession login(ManagedObjectReference sessionManager, String userName, String password, String locale)
            throws InvalidLocaleFaultMsg, InvalidLoginFaultMsg, RuntimeFaultFaultMsg;

    UserSession loginByToken(ManagedObjectReference sessionManager, String locale)
            throws InvalidLocaleFaultMsg, InvalidLoginFaultMsg, RuntimeFaultFaultMsg;

    UserSession cloneSession(ManagedObjectReference sessionManager, String cloneTicket)
            throws InvalidLoginFaultMsg, RuntimeFaultFaultMsg;

    void logout(ManagedObjectReference sessionManager) throws RuntimeFaultFaultMsg;

    List<UserPrivilegeResult> fetchUserPrivilegeOnEntities(ManagedObjectReference authorizationManager,
            List<ManagedObjectReference> entities, String userName) throws RuntimeFaultFaultMsg;

    List<EntityPrivilege> hasPrivilegeOnEntities(ManagedObjectReference authorizationManager,
            List<ManagedObjectReference> entities, String sessionId, List<String> privIds) throws RuntimeFaultFaultMsg;

    ManagedObjectReference createContainerView(ManagedObjectReference viewManager, ManagedObjectReference container,
            List<String> type, boolean recursive) throws RuntimeFaultFaultMsg;

    void destroyView(ManagedObjectReference view) throws RuntimeFaultFaultMsg;

    List<ObjectContent> retrieveProperties(ManagedObjectReference propertyCollector, List<PropertyFilterSpec> specSet)
            throws InvalidPropertyFaultMsg, RuntimeFaultFaultMsg;

    ManagedObjectReference certMgrRefreshCACertificatesAndCRLsTask(ManagedObjectReference certificateManager,
            List<ManagedObjectReference> host) throws RuntimeFaultFaultMsg;
}
