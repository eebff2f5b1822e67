package com.dalmenia.betdroid_lib.location;

/** The device's address, as LocationFetchService geocodes it from a fix. */
public class GpsLocationData {

    /**
     * There are only setters; every field stays null until LocationFetchService fills it.
     */
    private String city;
    private String state;
    private String country;
    private String postalCode;
    private String knownName;
    /**
     * A county code, kept apart from the country.
     */
    private String countyCode;

    public void setCity(String city) { this.city = city; }

    public void setState(String state) { this.state = state; }

    public void setCountry(String country) { this.country = country; }

    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }

    public void setKnownName(String knownName) { this.knownName = knownName; }

    public void setCountyCode(String countyCode) { this.countyCode = countyCode; }
}
