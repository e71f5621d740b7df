// Stand-in for the database host's checked exception: it wraps the exception that caused it.
package com.matrixone.apps.domain.util;

public class FrameworkException extends Exception {
    public FrameworkException(Exception cause) {
        super(cause);
    }
}
