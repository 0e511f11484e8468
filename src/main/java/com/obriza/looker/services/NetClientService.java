/*
 * Manages one client connection at a time over TCP or UDP, tracking whether it is disconnected,
 * connecting or connected. A call to connect builds a thread for the chosen kind and starts it.
 * The thread's result callback sets the state and forwards the result to the caller's listener.
 * Sending and disconnecting are only allowed once the state is Connected.
 */
package com.obriza.looker.services;

import com.obriza.looker.common.ConnectionResultListener;
import com.obriza.looker.common.INetClientThread;
import com.obriza.looker.common.TCPClientThread;
import com.obriza.looker.common.UDPClientThread;

public class NetClientService
{
    private INetClientThread m_Thread = null;
    private State m_State;
    private ConnectionListener m_ConnectionListener;

    public void connect(String ipAddress, int port, ConnectionKind connectionKind, ConnectionListener connectionListener)
    {
        // The state starts as null, which passes this check, so the first connect proceeds; a
        // failure resets it to Disconnected, allowing a retry.
        if(m_State == State.Connected || m_State == State.Connecting) throw new RuntimeException("Already connected!");
        ConnectionResultListener connectionResultListener = new ConnectionResultListener()
        {
            @Override
            public void success()
            {
                m_State = State.Connected;
                connectionListener.success();
            }

            @Override
            public void failure(String errorString)
            {
                m_State = State.Disconnected;
                connectionListener.failure(errorString);
            }
        };

        switch(connectionKind)
        {
            case TCP:
                m_Thread = new TCPClientThread(ipAddress, port, connectionResultListener);
                break;
            case UDP:
                m_Thread = new UDPClientThread(ipAddress, port, connectionResultListener);
                break;
        }

        // This is set before starting the thread so that a result reported by the thread is not
        // later overwritten by Connecting.
        m_State = State.Connecting;
        m_Thread.start();
    }

    public void disconnect()
    {
        if(m_State != State.Connected) throw new RuntimeException("Not connected!");

        m_Thread.close();
        m_Thread.quit();
        // Dropping the thread and resetting the state lets a later connect create a fresh thread.
        m_Thread = null;

        m_State = State.Disconnected;
    }

    public void send(String request)
    {
        if(m_State != State.Connected) throw new RuntimeException("Not connected!");

        m_Thread.send(request);
    }

    public void send(char[] request)
    {
        if(m_State != State.Connected) throw new RuntimeException("Not connected!");

        m_Thread.send(request);
    }


    public interface ConnectionListener
    {
        void success();
        void failure(String errorString);
    }

    public enum ConnectionKind
    {
        TCP,
        UDP,
    }

    private enum State
    {
        Disconnected,
        Connecting,
        Connected,
    }
}
