package com.norvomex.lib_ixsafen.models;

/**
 * Holds string keys shared by the Ixsafen bridge; the private constructor leaves INSTANCE as the
 * sole object.
 */
public final class IxsafenConstants {

   public static final IxsafenConstants INSTANCE = new IxsafenConstants();
   public static final String DOCUMENT = "document";
   public static final String CCB_PARAMETERS = "parameters";
    /**
     * Key for the SDK token parameter passed in with the start request.
     */
    public static final String SDKTOKEN="sdkToken";
   public static final String INITIATE_IXSAFEN = "initiateIxsaFen";
   public static final String CCB_EVENT_NAME = "eventName";


   private IxsafenConstants(){

    }
}
