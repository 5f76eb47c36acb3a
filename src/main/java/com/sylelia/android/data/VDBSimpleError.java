/*
 * Error response with a message plus one error string each for email and password.
 */
package com.sylelia.android.data;

public class VDBSimpleError {

    public String message;
    public Errors errors;

    public class Errors {
        public String email;
        public String password;
    }
}
