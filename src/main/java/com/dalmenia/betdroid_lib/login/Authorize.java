package com.dalmenia.betdroid_lib.login;

import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.pos.PosManager;

/** The user's authorisation with the operator. */
public class Authorize {

    private static Authorize instance;

    /**
     * Created lazily. The method is synchronized so two threads never create two instances.
     */
    public static synchronized Authorize instance() {
        if (instance == null) {
            instance = new Authorize();
        }
        return instance;
    }

    /** True while the user has a POS session. */
    public boolean isLoggedIn() {
        return Session.instance().getPosSession() != null;
    }

    /** Accepts the operator's current terms and conditions; blocks, and throws when it fails. */
    public void finalizeTACWorkflow(FragmentActivity activity) throws Exception {
        // Both calls go over the network and block, so run this off the main thread.
        TaCContent tac = PosManager.instance().getTacContent();
        if (tac == null) {
            throw new IllegalStateException("no terms and conditions to accept");
        }
        // The version just fetched is the one accepted.
        PosManager.instance().acceptTac(tac.getVersion());
    }
}
