/*
 * Checked exception that carries a target string beside its message, optionally wrapping a cause.
 */
package com.soltevo.migration.exception;

public class DataNotFoundException extends Exception {
    
    private static final long serialVersionUID = 1L;
    /**
     * Both constructors set this field through the setter.
     */
    String target;

    public DataNotFoundException(String message, String target) {
        super(message);
        setTarget(target);
    }

    public DataNotFoundException(String message, String target, Throwable throwable) {
        super(message, throwable);
        setTarget(target);
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }
    
}
