/*
 * Stand-in for the judge's exception type; the judge, which hosts this viewer, is not part of this
 * project.
 */
package belbetia.common.exceptions;

/**
 * Checked exception that the judge throws, for example for an object it doesn't hold.
 */
public class BelbetiaExceptionBase extends Exception {

    public BelbetiaExceptionBase(String message) {
        super(message);
    }
}
