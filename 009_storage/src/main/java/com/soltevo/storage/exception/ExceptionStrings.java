/*
 * Shared error message constants; two of them end with a trailing space, so text appended to them
 * stays separated.
 */
package com.soltevo.storage.exception;

public class ExceptionStrings
{

    public static final String SVM_NOT_FOUND = "Error: SVM not found";
    public static final String CLUSTER_NOT_FOUND = "Error: Cluster not found";

    public static final String NOT_FOUND = "Error: not found";

    public static final String FAILED = "Error: operation failed";

    public static final String MISSING_PARAMETER = "Error: Missing required parameter ";

    public static final String NOT_VALID_LENGTH = "Error: Not valid length ";
}
