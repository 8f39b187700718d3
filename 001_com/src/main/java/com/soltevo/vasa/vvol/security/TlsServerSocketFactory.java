package com.soltevo.vasa.vvol.security;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wrap SSLServerSocketFactory to provide more secure ServerSockets
 * <p>
 * When create Sockets, also enforce settings
 * for SSL protocol and CipherSuites
 *
 */
public class TlsServerSocketFactory extends SSLServerSocketFactory {
    private static Log log = LogFactory.getLog(TlsServerSocketFactory.class);

    private SSLServerSocketFactory delegate;

    private boolean useDelegateAlways = false;

    /**
     * Starts as the shared default list; a non-null constructor argument replaces it, and
     * enableProtocol narrows it later.
     */
    private String[] excludedProtos = TlsSocketFactoryHelper.DEFAULT_EXCLUDED_PROTO_STRINGS;

    private String[] excludedCipherSuites = TlsSocketFactoryHelper.DEFAULT_EXCLUDED_CIPHER_SUITE_STRINGS;

    private String[] defaultCipherSuites = null;
    private String[] supportedCipherSuites = null;

    /**
     * Protocols chosen by the first socket built; null means they are recomputed for the next
     * socket.
     */
    private String[] enabledProtocols = null;

    public TlsServerSocketFactory(){
        // getDefault is typed as ServerSocketFactory, so the cast is needed to reach the SSL
        // methods.
        this((SSLServerSocketFactory)SSLServerSocketFactory.getDefault());
    }

    public TlsServerSocketFactory(final String[] excludedProtos){
        this((SSLServerSocketFactory)SSLServerSocketFactory.getDefault(), excludedProtos, null);
    }

    public TlsServerSocketFactory(final SSLServerSocketFactory delegate){
        this(delegate, null,null);
    }

    /**
     * A null exclusion argument keeps the matching default list. The delegate must not be null,
     * because its cipher suites are read here.
     */
    public TlsServerSocketFactory(final SSLServerSocketFactory delegate, final String[] excludedProtos,  final String [] excludedCipherSuites){
        this.delegate = delegate;

        if(excludedProtos != null){
            this.excludedProtos = excludedProtos;
        }

        if(excludedCipherSuites != null){
            this.excludedCipherSuites = excludedCipherSuites;
        }

        // Filtered once here, so the exclusions in force at construction decide what the getters
        // return.
        this.defaultCipherSuites = TlsSocketFactoryHelper.filterCipherSuites(delegate.getDefaultCipherSuites(), this.excludedCipherSuites);
        log.debug(SecurityUtils.dumpList(toString()+": Using defaultCipherSuites",defaultCipherSuites));

        this.supportedCipherSuites = TlsSocketFactoryHelper.filterCipherSuites(delegate.getSupportedCipherSuites(), this.excludedCipherSuites);
        log.debug(SecurityUtils.dumpList(toString()+": Using supportedCipherSuites",supportedCipherSuites));
}

    /**
     *
     * @return useDelegateAlways value
     */
    public boolean isUseDelegateAlways() {
        return useDelegateAlways;
    }

    /**
     * @return the underlying delegate
     */
    public SSLServerSocketFactory getDelegate() {
        return delegate;
    }

    /**
     * If set to true will entirely revert to the default delegates settings
     * Note this disables our security features
     * @param useDelegateAlways value to set
     */
    public void setUseDelegateAlways(boolean useDelegateAlways) {
        this.useDelegateAlways = useDelegateAlways;
    }

    /**
     * Reenable the specified protocol. If it was not excluded before, this
     * call will have no effect.
     * @param proto name of protocol to reenable
     */
    public void enableProtocol(final String proto){
        enabledProtocols = null; // in case we are called mid flight
        excludedProtos = SecurityUtils.remove(excludedProtos,proto);
    }


    @Override
    public String[] getDefaultCipherSuites() {
        // Checked on every call, so toggling useDelegateAlways changes later results without
        // rebuilding the factory. Each bypassed call logs a warning.
        if(!useDelegateAlways){
            return defaultCipherSuites;
        } else {
            log.warn("TlsServerSocketFactory: WARNING: Skipping filterCipherSuites");
            return delegate.getDefaultCipherSuites();
        }
    }

    @Override
    public String[] getSupportedCipherSuites() {
        if(!useDelegateAlways) {
            return supportedCipherSuites;
        } else{
            log.warn("TlsServerSocketFactory: WARNING: Skipping filterCipherSuites");
            return delegate.getSupportedCipherSuites();
        }
    }

    @Override
    public ServerSocket createServerSocket(final int port) throws IOException {
        // The cast throws ClassCastException if the delegate hands back a plain ServerSocket.
        // Connections accepted later inherit the suites and protocols set here.
        final SSLServerSocket socket = (SSLServerSocket)delegate.createServerSocket(port);
        setSocketParams(socket);
        return socket;
    }

    @Override
    public ServerSocket createServerSocket(final int port, final int backlog) throws IOException {
        final SSLServerSocket socket = (SSLServerSocket)delegate.createServerSocket(port, backlog);
        setSocketParams(socket);
        return socket;
    }

    @Override
    public ServerSocket createServerSocket(final int port, final int backlog, final InetAddress ifAddress)
        throws IOException {
        final SSLServerSocket socket = (SSLServerSocket)delegate.createServerSocket(port, backlog, ifAddress);
        setSocketParams(socket);
        return socket;
    }

    /**
     * These setting can be fairly performance intensive to set, so for best performance
     * we cache the results of some calls and reuse for each created socket
     * @param socket SSLServerSocket to set enabled protos and Ciphers on
     */
    private void setSocketParams(final SSLServerSocket socket) {
        if(!useDelegateAlways) {
            // Filters the socket's own enabled list rather than the cached defaults, so each
            // socket keeps its delegate's order minus the exclusions.
            socket.setEnabledCipherSuites(TlsSocketFactoryHelper.filterCipherSuites(
                socket.getEnabledCipherSuites(), excludedCipherSuites));
            // The protocol list is computed once and reused until enableProtocol resets it
            if (enabledProtocols == null) {
                // Built from supported, not enabled, protocols, so every supported protocol that
                // is not excluded is switched on. Example: SSLv2Hello, SSLv3 and TLSv1.2 with the
                // default exclusions give TLSv1.2.
                enabledProtocols = TlsSocketFactoryHelper.filterProtocols(socket.getSupportedProtocols(), excludedProtos);
                log.debug(SecurityUtils.dumpList(toString() + ": Socket using protocols", enabledProtocols));
                log.debug(
                    SecurityUtils.dumpList(toString() + ": Socket using EnabledCipherSuites", socket.getEnabledCipherSuites()));
            }

            socket.setEnabledProtocols(enabledProtocols);
        } else {
            log.warn("TlSServerSocketFactory: WARNING: Skipping setSocketParams");
        }
    }
}
