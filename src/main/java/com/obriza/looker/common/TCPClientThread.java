/*
 * Client thread that connects over a TCP stream socket.
 */
package com.obriza.looker.common;

public class TCPClientThread extends NetClientThread
{
    public TCPClientThread(String ipAddress, int port, ConnectionResultListener listener)
    {
        super(ipAddress, port, listener, false);
    }
}
