/*
 * Runs one network connection on its own thread, fed by a queue. The constructor only builds the
 * thread. start() opens a TCP or connected UDP channel, reports success, then writes each queued
 * string as UTF-8 until the quit marker. Requests queued before start() are written after
 * connecting. Any exception, at connect or write time, goes to the listener's failure.
 */
package com.obriza.looker.common;

import java.net.InetSocketAddress;
import java.nio.channels.*;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

public class NetClientThread implements INetClientThread
{
    /**
     * Markers are compared by identity, so a caller's empty string is written and never taken for
     * close or quit.
     */
    private static final String CLOSE = new String();
    private static final String QUIT = new String();
    private final LinkedBlockingQueue<String> m_Requests = new LinkedBlockingQueue<>();
    private final Thread m_Thread;

    protected NetClientThread(String ipAddress, int port, ConnectionResultListener listener, boolean datagram)
    {
        m_Thread = new Thread(() ->
        {
            try
            {
                InetSocketAddress address = new InetSocketAddress(ipAddress, port);
                try(WritableByteChannel channel = datagram ? DatagramChannel.open().connect(address) : SocketChannel.open(address))
                {
                    listener.success();
                    for(String request = m_Requests.take(); request != QUIT; request = m_Requests.take())
                    {
                        // A write after close throws, which ends the thread and reports failure.
                        if(request == CLOSE) channel.close();
                        else channel.write(StandardCharsets.UTF_8.encode(request));
                    }
                }
            }
            catch(Exception e)
            {
                listener.failure(e.toString());
            }
        });
    }

    @Override
    public void start()
    {
        m_Thread.start();
    }

    @Override
    public void send(String request)
    {
        m_Requests.add(request);
    }

    @Override
    public void close()
    {
        m_Requests.add(CLOSE);
    }

    @Override
    public void quit()
    {
        m_Requests.add(QUIT);
    }
}
