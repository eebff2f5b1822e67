package com.dalmenia.betdroid_lib.login;

/** The user's session: the POS session once logged in, else none. */
public class Session {
    private static final Session instance = new Session();

    private PosSession posSession;

    public static Session instance() { return instance; }

    public PosSession getPosSession() { return posSession; }

    /**
     * Passing null logs out: isLoggedIn and getSsoTokenString then report no session.
     */
    public void setPosSession(PosSession posSession) { this.posSession = posSession; }

    /** The SSO token of the logged-in session, or null when logged out. */
    public String getSsoTokenString() {
        return posSession == null ? null : posSession.getSsoTokenString();
    }
}
