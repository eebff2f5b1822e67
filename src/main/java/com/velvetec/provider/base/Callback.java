package com.velvetec.provider.base;

/**
 * Receives the result of observed work.
 */
public interface Callback<DataOutput> {

    /**
     * Called with the observed value.
     */
    void onChanged(DataOutput workInfo);
}
