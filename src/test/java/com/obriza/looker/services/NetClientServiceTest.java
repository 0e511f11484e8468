/*
 * Tests NetClientService against loopback servers, with the test itself as listener. Callbacks are
 * queued, so take() waits for each connection outcome. A shared helper connects, checks that a
 * second connect throws while one is live, sends two pieces and disconnects.
 */
package com.obriza.looker.services;

import static com.obriza.looker.services.NetClientService.ConnectionKind.*;
import static org.junit.Assert.*;

import java.net.*;
import java.util.concurrent.*;
import org.junit.Test;

public class NetClientServiceTest implements NetClientService.ConnectionListener
{
    private final BlockingQueue<String> m_Results = new LinkedBlockingQueue<>();
    private final NetClientService m_Service = new NetClientService();

    @Override
    public void success()
    {
        m_Results.add("success");
    }

    @Override
    public void failure(String errorString)
    {
        m_Results.add(errorString);
    }

    private void sendAndDisconnect(int port, NetClientService.ConnectionKind kind) throws Exception
    {
        m_Service.connect("127.0.0.1", port, kind, this);
        assertThrows(Exception.class, () -> m_Service.connect("127.0.0.1", port, kind, this));
        assertEquals("success", m_Results.take());
        m_Service.send("h\u00e9");
        m_Service.send("llo".toCharArray());
        m_Service.disconnect();
    }

    @Test(timeout = 9000)
    public void tcp() throws Exception
    {
        ServerSocket server = new ServerSocket(0, 9, InetAddress.getLoopbackAddress());
        sendAndDisconnect(server.getLocalPort(), TCP);
        // readAllBytes returns only once the client closes, so both sends arrive joined as one
        // UTF-8 text.
        assertEquals("h\u00e9llo", new String(server.accept().getInputStream().readAllBytes(), "UTF-8"));
        server.close();
        // With the server closed each attempt is refused, and a failed attempt still allows the
        // next connect.
        for(int i = 0; i < 2; i++)
        {
            m_Service.connect("127.0.0.1", server.getLocalPort(), TCP, this);
            assertEquals("java.net.ConnectException: Connection refused", m_Results.take());
        }
        // After only failed connects, sending or disconnecting is expected to throw.
        assertThrows(Exception.class, () -> m_Service.send(""));
        assertThrows(Exception.class, () -> m_Service.send(new char[0]));
        assertThrows(Exception.class, m_Service::disconnect);
    }

    @Test(timeout = 9000)
    public void udp() throws Exception
    {
        DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        sendAndDisconnect(server.getLocalPort(), UDP);
        // Each send is a separate datagram. Only the first, h plus é, three UTF-8 bytes, is read,
        // and it fits the 9-byte buffer.
        DatagramPacket packet = new DatagramPacket(new byte[9], 9);
        server.receive(packet);
        assertEquals("h\u00e9", new String(packet.getData(), 0, packet.getLength(), "UTF-8"));
    }
}
