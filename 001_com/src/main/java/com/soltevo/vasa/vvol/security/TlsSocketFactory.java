package com.soltevo.vasa.vvol.security;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wrap SSLSocketFactory to provide more secure sockets
 * <p>
 * When creating Sockets, also enforce settings
 * for SSL protocol and CipherSuites
 */
public class TlsSocketFactory extends SSLSocketFactory {

    private static Log log = LogFactory.getLog(TlsSocketFactory.class);

    private SSLSocketFactory delegate;

    private boolean useDelegateAlways = false;

    /**
     * Starts as the shared default list; a constructor argument or enableProtocol may replace it.
     */
    private String[] excludedProtos = TlsSocketFactoryHelper.DEFAULT_EXCLUDED_PROTO_STRINGS;

    private String[] excludedCipherSuites = TlsSocketFactoryHelper.DEFAULT_EXCLUDED_CIPHER_SUITE_STRINGS;

    private String[] defaultCipherSuites = null;
    private String[] supportedCipherSuites = null;

    /**
     * Filled from the first socket created and reused for every later socket until enableProtocol
     * sets it back to null.
     */
    private String[] enabledProtocols = null;

    public TlsSocketFactory() {
        // getDefault returns SocketFactory, hence the cast to reach the SSL methods.
        this((SSLSocketFactory)SSLSocketFactory.getDefault());
    }

    public TlsSocketFactory(final String[] excludedProtos){
        this((SSLSocketFactory)SSLSocketFactory.getDefault(), excludedProtos, null);
    }

    public TlsSocketFactory(final SSLSocketFactory delegate){
        this(delegate, null, null);
    }

    /**
     * Null exclusion arrays keep the defaults. The delegate is read right away, so it cannot be
     * null.
     */
    public TlsSocketFactory(final SSLSocketFactory delegate, final String[] excludedProtos, final String[] excludedCipherSuites){
        this.delegate = delegate;

        if(excludedProtos != null){
            this.excludedProtos = excludedProtos;
        }

        if(excludedCipherSuites != null){
            this.excludedCipherSuites = excludedCipherSuites;
        }

        // The exclusions are applied now and never again for these two lists. The per-socket
        // filtering below still uses the current excludedCipherSuites.
        this.defaultCipherSuites = TlsSocketFactoryHelper.filterCipherSuites(delegate.getDefaultCipherSuites(), this.excludedCipherSuites);
        log.debug(SecurityUtils.dumpList(toString()+": Using defaultCipherSuites",defaultCipherSuites));

        this.supportedCipherSuites = TlsSocketFactoryHelper.filterCipherSuites(delegate.getSupportedCipherSuites(), this.excludedCipherSuites);
        log.debug(SecurityUtils.dumpList(toString()+": Using supportedCipherSuites",supportedCipherSuites));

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
    public SSLSocketFactory getDelegate() {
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

    @Override
    public String[] getDefaultCipherSuites() {
        // Only sockets created after a change to useDelegateAlways see the new mode. Sockets
        // configured earlier keep their settings.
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

    /**
     * Layers TLS over an already connected socket. Settings are applied before returning, which is
     * before the handshake that starts on first I/O or startHandshake.
     */
    @Override
    public Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose) throws IOException {
        final SSLSocket socket = (SSLSocket)delegate.createSocket(s, host,  port, autoClose);
        setSocketParams(socket);
        return socket;
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException, UnknownHostException {
        // A delegate that returns a non-SSL socket fails here with ClassCastException.
        final SSLSocket socket = (SSLSocket)delegate.createSocket(host, port);
        setSocketParams(socket);
        return socket;
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port) throws IOException {
        final SSLSocket socket = (SSLSocket)delegate.createSocket(host, port);
        setSocketParams(socket);
        return socket;
    }

    @Override
    public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort)
            throws IOException, UnknownHostException {
        final SSLSocket socket = (SSLSocket)delegate.createSocket(host,port, localHost, localPort);
        setSocketParams(socket);
        return socket;
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port, final InetAddress localHost, final int localPort)
            throws IOException {
        final SSLSocket socket = (SSLSocket)delegate.createSocket(host, port, localHost, localPort);
        setSocketParams(socket);
        return socket;
    }

    /**
     * These setting can be performance intensive to set, so for best performance
     * we cache the results of some calls and reuse for each created socket
     * @param socket SSLSocket to set enabled protos and Ciphers on
     */
    private void setSocketParams(final SSLSocket socket) {
        if(!useDelegateAlways) {
            // Cipher suites are filtered again for every socket, since a socket's enabled list can
            // differ from the factory defaults.
            socket.setEnabledCipherSuites(TlsSocketFactoryHelper.filterCipherSuites(
                socket.getEnabledCipherSuites(), excludedCipherSuites));
            // The protocol list is computed once and reused until enableProtocol resets it
            if (enabledProtocols == null) {
                // Protocols come from the supported list, so any supported protocol that is not
                // excluded gets enabled. Example: SSLv3 and TLSv1.2 with the defaults leave
                // TLSv1.2.
                enabledProtocols = TlsSocketFactoryHelper.filterProtocols(socket.getSupportedProtocols(), excludedProtos);
                log.debug(SecurityUtils.dumpList(toString() + ": Socket using protocols", enabledProtocols));
                log.debug(
                    SecurityUtils.dumpList(toString() + ": Socket using EnabledCipherSuites",
                        socket.getEnabledCipherSuites()));
            }

            socket.setEnabledProtocols(enabledProtocols);
        } else {
            log.warn("TlSServerSocketFactory: WARNING: Skipping setSocketParams");
        }
    }


}
