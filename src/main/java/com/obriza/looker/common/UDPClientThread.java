/*
 * Client thread that sends each request as a datagram over UDP.
 */
package com.obriza.looker.common;

public class UDPClientThread extends NetClientThread
{
    public UDPClientThread(String ipAddress, int port, ConnectionResultListener listener)
    {
        super(ipAddress, port, listener, true);
    }
}
