package com.dalmenia.betdroid_lib.login;

/** A logged-in POS session: the SSO token and the POS session and user tokens. */
public class PosSession {
    /**
     * The session is immutable; new tokens need a new PosSession.
     */
    private final String ssoToken;
    private final PosTokens posTokens;

    public PosSession(String ssoToken, PosTokens posTokens) {
        this.ssoToken = ssoToken;
        this.posTokens = posTokens;
    }

    public String getSsoTokenString() { return ssoToken; }

    public PosTokens getPosTokens() { return posTokens; }

    /**
     * Static, so it needs no enclosing PosSession; its tokens are also fixed.
     */
    public static class PosTokens {
        private final String sessionToken;
        private final String userToken;

        public PosTokens(String sessionToken, String userToken) {
            this.sessionToken = sessionToken;
            this.userToken = userToken;
        }

        public String getSessionToken() { return sessionToken; }

        public String getUserToken() { return userToken; }
    }
}
