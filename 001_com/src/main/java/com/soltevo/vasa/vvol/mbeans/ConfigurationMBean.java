/*
 * Keeps a RequireSSL flag that can be read and changed through JMX, and offers static helpers that
 * read HTTP and HTTPS ports and keystore settings from JVM system properties. Each port and path
 * helper falls back to a built-in default. The instance is a StandardMBean whose management
 * interface is Configuration, so isRequireSSL and setRequireSSL make up the RequireSSL attribute.
 * The static helpers need no instance and read System properties on every call.
 */
package com.soltevo.vasa.vvol.mbeans;

import com.soltevo.vasa.vvol.util.StringUtils;

import java.io.File;

import javax.annotation.PostConstruct;
import javax.management.StandardMBean;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component(value = "ConfigurationMBean")
public class ConfigurationMBean extends StandardMBean implements Configuration {
    /**
     * Shared by every instance and stays null until init runs after Spring injection.
     */
    private static Environment environment;
    @Autowired
    Environment tEnvironment;

    /**
     * Runs once injection is done and copies tEnvironment into the static field; a second bean
     * instance would overwrite it.
     */
    @PostConstruct
    public void init(){
        environment = tEnvironment;
    }

    /**
     * An unset property makes parseInt(null) throw NumberFormatException, which is caught, so 9080
     * is kept; "8080" returns 8080 and "abc" returns 9080.
     */
    public static int getHttpPort() {
        final String value = System.getProperty("vvol.httpd.port");
        int num = 9080;
        try {
            num = Integer.parseInt(value);
        } catch (Throwable t) {
            // ignore
        }
        return num;
    }

    /**
     * Works like getHttpPort but reads vvol.https.port and falls back to 9083.
     */
    public static int getHttpsPort() {
        String value = System.getProperty("vvol.https.port");
        int num = 9083;
        try {
            num = Integer.parseInt(value);
        } catch (Throwable t) {
            // ignore
        }
        return num;
    }

    /**
     * With a Unix separator this yields /mnt/vpserver.keystore.
     */
    private static String DEFAULT_KEYSTORE_PATH = File.separator + "mnt"
            + File.separator + "vpserver.keystore";


    /**
     * Uses the server.ssl.key-store override when StringUtils.isReal accepts it, else the default
     * path; a missing file or a refused permission change does not stop the path from being
     * returned.
     */
    public static String getTomcatKeystore() {
        String filename = DEFAULT_KEYSTORE_PATH;
        String overriddenKeystore = System.getProperty("server.ssl.key-store");
        if (StringUtils.isReal(overriddenKeystore)) {
            filename = overriddenKeystore;
        }
        try {
            File f = new File(filename);
            f.setWritable(true);
        } catch (Throwable t) {
            // ignore
        }
        return filename;
    }

    /**
     * Unlike the other helpers it has no default: an unset property raises a checked Exception,
     * while an empty string is returned as it is.
     */
    public static String getTomcatKeystorePassword() throws Exception {
        String overriddenKeystore = System.getProperty("server.ssl.key-store-password");
        if (overriddenKeystore == null)
            throw new Exception("server.ssl.key-store-password property is null.");
        return overriddenKeystore;
    }

    @Override
    public boolean isRequireSSL() {
        return this.requireSSL;
    }

    @Override
    public void setRequireSSL(boolean requireSSL) {
        this.requireSSL = requireSSL;
    }

    /**
     * False until setRequireSSL is called, locally or through JMX.
     */
    private boolean requireSSL;

    /**
     * Passing Configuration.class makes the superclass check that this class implements it; false
     * selects a standard MBean rather than an MXBean.
     */
    public ConfigurationMBean() {
        super(Configuration.class, false);
    }

}
