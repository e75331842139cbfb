/*
 * Thread that keeps trying to open a socket to the remote host on the talk port, pausing 100 ms
 * after each attempt. It then sets connect's output stream and sends the local and other user
 * names joined on one line; clearing waiting tells connect this side is done.
 */
package brr.io.examples;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

class TalkClient extends Thread {
	public volatile boolean waiting = true;
	connect c;
	Socket s;

	public TalkClient(connect c) {
		this.c = c;
	}
	public void run() {
		boolean success;

		System.out.println("Connecting to: " + c.remotehost);
		do {
			success = true;
			try {
				s = new Socket(c.remotehost, c.TALK_PORT);
			} catch (IOException e) {
				success = false;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) { }
		} while (!success);
		try {
			c.out = new DataOutputStream(s.getOutputStream());
			// The receiving TalkServer compares this line with its otheruser + localuser, which
			// names the same pair seen from the other end.
			c.out.writeBytes(c.localuser + c.otheruser + '\n');
		} catch (IOException e) { }
		waiting = false;
	}
}
