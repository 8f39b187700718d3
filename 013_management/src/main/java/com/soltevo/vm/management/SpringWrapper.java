/*
 * Keeps the Spring ApplicationContext in a static field when Spring wires this component. Code
 * that Spring does not manage can then look up beans by name through static methods. Until that
 * happens, getBean by name returns null and getVvolConfig falls back to a fresh VvolConfig.
 */
package com.soltevo.vm.management;

import com.soltevo.vm.management.util.VvolConfig;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class SpringWrapper implements ApplicationContextAware {
    private static ApplicationContext CONTEXT;

    @Autowired
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        CONTEXT = context;
    }

    /**
     * Looks up by name with constructor arguments. clazz only fixes the return type, and the cast
     * is unchecked. Unlike the two-argument form this one does not check CONTEXT, so it needs the
     * context to be set.
     */
    public static <X extends Object> X getBean(Class<X> clazz, final String name, Object... args) {
        return (X) CONTEXT.getBean(name, args);
    }

    public static <X> X getBean(Class<X> clazz, final String name) {
        if (CONTEXT != null) {
            // A bean under this name of another type surfaces as a ClassCastException at the
            // caller, not here.
            return (X) CONTEXT.getBean(name);
        }

        return null;
    }

    public static ApplicationContext getCONTEXT() {
        return CONTEXT;
    }

    public static VvolConfig getVvolConfig() {
        // This relies on the bean being registered under the name vvolConfig.
        VvolConfig retVal = getBean(VvolConfig.class, "vvolConfig");
        if (retVal != null) {
            return retVal;
        }

        // We can return NULL, then client has to check for it, or return a new
        // instance, making the getter self sustain if bean not found.
        return new VvolConfig();
    }
}
