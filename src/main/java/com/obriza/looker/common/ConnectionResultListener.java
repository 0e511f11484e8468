/*
 * Callback reporting whether a connection attempt succeeded, or failed with error text.
 */
package com.obriza.looker.common;

public interface ConnectionResultListener
{
    void success();
    void failure(String errorString);
}
