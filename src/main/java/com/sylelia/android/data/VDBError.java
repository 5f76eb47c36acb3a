/*
 * Error response holding message lists per field (username, email, password) and a general
 * message.
 */
package com.sylelia.android.data;

import java.util.List;

public class VDBError {

    public Errors errors;

    public class Errors {
        public List<String> username;
        public List<String> email;
        public List<String> password;
        public String message;
    }
}
