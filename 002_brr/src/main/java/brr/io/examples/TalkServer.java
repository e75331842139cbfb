/*
 * Thread that binds a ServerSocket on port 6666, retrying every 100 ms while binding throws, then
 * accepts connections until one sends a first line matching the expected user names. busy tells
 * connect the bind is finished, and waiting tells it the stream in c.in is ready.
 */
package brr.io.examples;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

class TalkServer extends Thread {
	public static final int TALK_PORT = 6666;
	public volatile boolean busy = true;
	public volatile boolean waiting = true;
	boolean found = false;
	ServerSocket ss;
	Socket s;
	connect c;

	public TalkServer(connect c) throws IOException {
		this.c = c;
	}
	public void run() {

		System.out.println("Waiting for connection Request");

		try {
			do {
				busy = false;
				try {
					ss = new ServerSocket(TALK_PORT);
				} catch (SocketException e) {
					busy = true;
					try {
						Thread.sleep(100);
					} catch (InterruptedException i) { }
				}
			} while (busy);

			do {
				s = ss.accept();
				c.in = new DataInputStream(s.getInputStream());
				String line = c.in.readLine();
				// With otheruser u1 and localuser u2, only a first line of u1u2 (in any case) is
				// accepted, and every other connection is closed.
				if (line != null && line.equalsIgnoreCase(c.otheruser + c.localuser)) {
					found = true;
				} else s.close();
			} while (!found);
			System.out.println("Connection Accepted.");
			ss.close();
		} catch (IOException e) {
			System.err.println("Socket IO Exception");
			e.printStackTrace();
		}
		// waiting is cleared even after an IOException, so connect stops waiting, but c.in may
		// then hold a stream from a rejected socket or nothing at all.
		waiting = false;
	}
}
