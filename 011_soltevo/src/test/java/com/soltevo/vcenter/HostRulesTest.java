package com.soltevo.vcenter;

import static org.assertj.core.api.Assertions.assertThat;

import com.soltevo.vcenter.support.DatastoreProtocol;
import com.soltevo.vcenter.vmware.EsxHostTaskManager;
import com.soltevo.vcenter.vmware.Host;
import com.soltevo.vcenter.vmware.HostPowerState;

import org.junit.jupiter.api.Test;

class HostRulesTest {

    @Test
    void qualifiesMorefsByTheirPrefix() {
        EsxHostTaskManager manager = new EsxHostTaskManager();
        assertThat(manager.getFullyQualifiedMoref("host-10")).isEqualTo("HostSystem:host-10");
        assertThat(manager.getFullyQualifiedMoref("domain-c8")).isEqualTo("ClusterComputeResource:domain-c8");
        assertThat(manager.getFullyQualifiedMoref("group-h5")).isEqualTo("Folder:group-h5");
        assertThat(manager.getFullyQualifiedMoref("HostSystem:host-10")).isEqualTo("HostSystem:host-10");
    }

    @Test
    void aHostIsHealthyOnlyConnectedAndOutOfMaintenance() {
        Host host = new Host("esx", "HostSystem:host-10");
        assertThat(host.isHealthy()).isFalse();
        host.setHealth(false, false, HostPowerState.off);
        assertThat(host.isHealthy()).isTrue();
        assertThat(host.isHealthy(true)).isFalse();
        host.setHealth(false, true, HostPowerState.on);
        assertThat(host.isHealthy()).isFalse();
    }

    @Test
    void readsHostVersions() {
        assertThat(Host.HostVersion.parseVersion("7.0.3")).isEqualTo(Host.HostVersion.VERSION_70);
        assertThat(Host.HostVersion.parseVersion("6.5.0")).isEqualTo(Host.HostVersion.VERSION_65);
        assertThat(Host.HostVersion.parseVersion("8.0.2")).isNull();
    }

    @Test
    void readsTheDatastoreProtocol() {
        assertThat(DatastoreProtocol.getDatastoreProtocol("NFS41")).isEqualTo(DatastoreProtocol.NFS41);
        assertThat(DatastoreProtocol.getDatastoreProtocol("NFS")).isEqualTo(DatastoreProtocol.NFS);
        assertThat(DatastoreProtocol.getDatastoreProtocol("VVOL")).isNull();
    }
}
