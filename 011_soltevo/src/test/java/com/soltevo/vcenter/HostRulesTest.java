/*
 * Unit checks of host rules: qualifying a bare moref by its prefix, host health from maintenance,
 * connection and power state, parsing of host versions and datastore protocols, and running a
 * command over SSH. The SSH test starts an in-process Apache SSHD server on a free port and points
 * a JSch subclass at it, then checks that System.err still works after the command.
 */
package com.soltevo.vcenter;

import static org.assertj.core.api.Assertions.assertThat;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.soltevo.vcenter.support.DatastoreProtocol;
import com.soltevo.vcenter.util.JschUtil;
import com.soltevo.vcenter.vmware.EsxHostTaskManager;
import com.soltevo.vcenter.vmware.Host;
import com.soltevo.vcenter.vmware.HostPowerState;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.junit.jupiter.api.Test;

class HostRulesTest {

    @Test
    void qualifiesMorefsByTheirPrefix() {
        EsxHostTaskManager manager = new EsxHostTaskManager();
        // A bare moref takes its type from its prefix (host- to HostSystem, domain-c to
        // ClusterComputeResource, group-h to Folder); one that already has a type comes back
        // unchanged.
        assertThat(manager.getFullyQualifiedMoref("host-10")).isEqualTo("HostSystem:host-10");
        assertThat(manager.getFullyQualifiedMoref("domain-c8")).isEqualTo("ClusterComputeResource:domain-c8");
        assertThat(manager.getFullyQualifiedMoref("group-h5")).isEqualTo("Folder:group-h5");
        assertThat(manager.getFullyQualifiedMoref("HostSystem:host-10")).isEqualTo("HostSystem:host-10");
    }

    @Test
    void aHostIsHealthyOnlyConnectedAndOutOfMaintenance() {
        Host host = new Host("esx", "HostSystem:host-10");
        // A new Host counts as unhealthy until setHealth has run.
        assertThat(host.isHealthy()).isFalse();
        // Out of maintenance and connected is healthy even while powered off.
        host.setHealth(false, false, HostPowerState.off);
        assertThat(host.isHealthy()).isTrue();
        // The stricter isHealthy(true) fails for the same powered-off host.
        assertThat(host.isHealthy(true)).isFalse();
        // A disconnected host is unhealthy even when powered on.
        host.setHealth(false, true, HostPowerState.on);
        assertThat(host.isHealthy()).isFalse();
    }

    @Test
    void readsHostVersions() {
        // 7.0.3 and 6.5.0 map to their versions, while 8.0.2 has no match and gives null.
        assertThat(Host.HostVersion.parseVersion("7.0.3")).isEqualTo(Host.HostVersion.VERSION_70);
        assertThat(Host.HostVersion.parseVersion("6.5.0")).isEqualTo(Host.HostVersion.VERSION_65);
        assertThat(Host.HostVersion.parseVersion("8.0.2")).isNull();
    }

    @Test
    void readsTheDatastoreProtocol() {
        // Upper-case names match their constants; VVOL is no DatastoreProtocol and gives null.
        assertThat(DatastoreProtocol.getDatastoreProtocol("NFS41")).isEqualTo(DatastoreProtocol.NFS41);
        assertThat(DatastoreProtocol.getDatastoreProtocol("NFS")).isEqualTo(DatastoreProtocol.NFS);
        assertThat(DatastoreProtocol.getDatastoreProtocol("VVOL")).isNull();
    }

    // a command run on a host over SSH (an in-process server here, on its own port) gives its output and
    // leaves the service's standard error open for what comes after it
    @Test
    void runsACommandOnAHostAndKeepsStandardErrorOpen() throws Exception {
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        // Port 0 lets the server take any free port, read back through getPort.
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        // Accepts only the one user and password that the call below passes.
        server.setPasswordAuthenticator((user, password, session) -> "root".equals(user) && "secret".equals(password));
        // Runs each exec request as a local shell process, so echo prints on this machine.
        server.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
        server.start();
        // The override sends every session to the server's port, whatever port JschUtil asks for.
        JSch jsch = new JSch() {
            @Override
            public Session getSession(String user, String host, int port) throws JSchException {
                return super.getSession(user, host, server.getPort());
            }
        };
        // System.err is swapped for a capturing stream so the test sees whether output still
        // reaches it after the command; the original stream comes back in finally.
        PrintStream stderr = System.err;
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        System.setErr(new PrintStream(written, true));
        try {
            // The expected "done," is the single output line with a trailing comma, as
            // executeCommands returns it.
            assertThat(new JschUtil(jsch).executeCommands("echo done", "127.0.0.1", "root", "secret", false))
                    .isEqualTo("done,");
            // Written after the command, this line reaches the capture only if the command left
            // System.err open.
            System.err.println("after the command");
        } finally {
            System.setErr(stderr);
            // stop(true) stops at once, so the port is freed before the final assertion.
            server.stop(true);
        }
        assertThat(written.toString()).contains("after the command");
    }
}
