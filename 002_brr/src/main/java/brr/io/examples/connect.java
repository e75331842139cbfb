/*
 * Parses user@host and an optional local user name, then starts TalkServer and TalkClient and
 * blocks until both finish. The client starts only after the server reports its bind, so this side
 * is listening before it dials the other.
 */
package brr.io.examples;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;

class connect {
	public final int TALK_PORT = 6666;
	public String otheruser;
	public String localuser;
	public String remotehost;
	public DataInputStream in;
	public DataOutputStream out;

	public connect(String args[]) throws IOException, UnknownHostException, InterruptedException {
		// For args[0] "u1@host1", otheruser is u1 and remotehost is host1; without an '@', indexOf
		// returns -1 and substring(0, -1) throws.
		otheruser = args[0].substring(0, args[0].indexOf('@'));
		remotehost = args[0].substring(args[0].indexOf('@') + 1);
		try {
			// If no second argument is given, the user.name system property is used instead.
			localuser = args[1];
		} catch (ArrayIndexOutOfBoundsException e) {
			localuser = System.getProperty("user.name");
		}
		System.out.println("Attempting connection to " + otheruser + " at " + remotehost);

		TalkServer server = new TalkServer(this);
		server.start();
		do {
			Thread.sleep(100);
		} while (server.busy);
		TalkClient client = new TalkClient(this);
		client.start();
		// The constructor returns only after the server has set the input stream and the client
		// has set the output stream.
		do {
			Thread.sleep(100);
		} while (server.waiting || client.waiting);
		System.out.println("Connection Established: " + args[0]);
	}
}
