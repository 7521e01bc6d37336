/*
 * Frames messages on a SocketChannel. sendData appends a newline and writes until every byte is
 * out. receiveData reads one byte at a time up to the newline, so it never takes bytes that belong
 * to the next message.
 */
package com.cyvoto.dhjk.socket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;

/**
 * Line protocol of the payment confirmation socket: each message is UTF-8 text ended by a
 * newline.
 */
public class SocketClient {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static void sendData(SocketChannel socket, String data) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap((data + "\n").getBytes(UTF_8));
        // A single write may send only part of the buffer, so it repeats until nothing remains.
        while (buffer.hasRemaining()) {
            socket.write(buffer);
        }
    }

    /**
     * Reads up to the end of the line or of the stream; null when the stream ends before any
     * text.
     */
    public static String receiveData(SocketChannel socket) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        ByteBuffer buffer = ByteBuffer.allocate(1);
        while (socket.read(buffer) != -1) {
            buffer.flip();
            byte b = buffer.get();
            buffer.clear();
            if (b == '\n') {
                // The newline is left out, and trim also drops a preceding carriage return and any
                // surrounding spaces.
                return new String(line.toByteArray(), UTF_8).trim();
            }
            line.write(b);
        }
        // A stream that ends partway through a line still returns the text read so far.
        return line.size() == 0 ? null : new String(line.toByteArray(), UTF_8).trim();
    }
}
