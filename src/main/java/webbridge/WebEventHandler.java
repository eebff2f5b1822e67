package webbridge;

import org.json.JSONObject;

import webcontainer.WebContainer;

/**
 * Base of the handlers of page messages: the web container hands each page message to every
 * handler it holds, and a handler answers the page through the container.
 */
public abstract class WebEventHandler {

    private WebContainer webContainerCallback;

    public WebContainer getWebContainerCallback() {
        return webContainerCallback;
    }

    /**
     * Set by WebContainer.addHandler. It stays null until then.
     */
    public void setWebContainerCallback(WebContainer webContainer) {
        webContainerCallback = webContainer;
    }

    public abstract void messageFromWeb(JSONObject message);

    /**
     * Rejects every value by default. Subclasses override to accept theirs.
     */
    public boolean isValidCCB(String ccb) {
        return false;
    }
}
