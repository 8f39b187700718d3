/*
 * Carries a failed API call's numeric error code and its reason, kept apart from each other and
 * also folded into the exception message.
 */
package com.soltevo.storage.exception;

public class ApiFailedException extends NaException
{

    private int _errno;
    private String _reason;

    public ApiFailedException(int errno, String reason, Throwable cause)
    {
        // The message appends the code, e.g. reason "timeout" with errno 5 gives "timeout
        // (errno=5)", while getReason still returns just "timeout".
        super(reason + " (errno=" + errno +")", cause);
        _errno = errno;
        _reason = reason;
    }

    public ApiFailedException(int errno, String reason)
    {
        super(reason + " (errno=" + errno +")");
        _errno = errno;
        _reason = reason;
    }

    public int getErrno()
    {
        return _errno;
    }

    public String getReason()
    {
        return _reason;
    }
}
