/*
 * Command-line entry that opens a two-way connection through connect, then starts two Pipes: one
 * from standard input to the peer and one from the peer to standard output.
 */
package brr.io.examples;

import brr.io.Pipe;

import java.io.IOException;
import java.net.UnknownHostException;

public class Talk {
	public static void main(String args[]) throws IOException, UnknownHostException, InterruptedException {
		connect c;

		// This check exits before connect would index args[0].
		if (args.length == 0) {
			System.out.println("usage: talk user@host");
			System.exit(1);
		}
		c = new connect(args);

		new Pipe(System.in, c.out).start();
		new Pipe(c.in, System.out).start();
	}
}
