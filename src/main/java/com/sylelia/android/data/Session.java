package com.sylelia.android.data;

/**
 * Sign-in request body. A user signs in with username, password and the installation id; the
 * public (guest) user with the installation id and the organization's public token. Fields left
 * null are not sent.
 */
public class Session {

    public static class Credentials {
        public String username;
        public String password;
        public String installation_identifier;
        public String public_token;
    }

    public Credentials session = new Credentials();

    public Session(String username, String password, String installId) {
        session.username = username;
        session.password = password;
        session.installation_identifier = installId;
    }

    public Session(String installId, String publicKey) {
        session.installation_identifier = installId;
        session.public_token = publicKey;
    }
}
