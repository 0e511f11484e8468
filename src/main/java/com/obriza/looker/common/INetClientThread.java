/*
 * Contract for a background client: start, queue text requests, close and quit; char arrays are
 * sent as strings.
 */
package com.obriza.looker.common;

public interface INetClientThread
{
    void start();
    void send(String request);
    void close();
    void quit();

    default void send(char[] request)
    {
        send(new String(request));
    }
}
