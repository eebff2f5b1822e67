package com.dalmenia.betdroid_lib.eventbus;

/** Progress of the push registration, posted sticky on the app's event bus. */
public class GcmEvent {

    public enum EventType { REGISTRATION_STARTED, REGISTRATION_FINISHED }

    private final EventType type;
    private final boolean success;
    private final String registrationId;

    /**
     * Leaves registrationId null, as for REGISTRATION_STARTED.
     */
    public GcmEvent(EventType type, boolean success) {
        this(type, success, null);
    }

    /**
     * The event is immutable: every field is final and is set only here.
     */
    public GcmEvent(EventType type, boolean success, String registrationId) {
        this.type = type;
        this.success = success;
        this.registrationId = registrationId;
    }

    public EventType getType() { return type; }

    public boolean isSuccess() { return success; }

    public String getRegistrationId() { return registrationId; }
}
