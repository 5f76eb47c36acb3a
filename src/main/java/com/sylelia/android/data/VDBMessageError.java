/*
 * Error response that carries only a single message string.
 */
package com.sylelia.android.data;

public class VDBMessageError {

    public String message;

}
