/*
 * Thread that copies bytes from an input stream to an output stream through a 1024-byte buffer
 * until end of stream or an IOException. Subclasses can swap the buffer before the thread starts.
 */
package brr.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Pipe extends Thread {
	InputStream is;
	OutputStream os;
	protected int BUFSIZE = 1024;
	protected byte[] buf = new byte[BUFSIZE];

	public Pipe(InputStream is, OutputStream os) {
		this.is = is;
		this.os = os;
	}
	protected void setBuffer(byte[] b) {
		this.buf = b;
	}
	public void run() {
		int len;

		while (true) {
			try {
				// read returns -1 at end of stream, and the loop stops only then or on an
				// exception.
				if ((len = is.read(buf)) < 0)
					break;
				os.write(buf, 0, len);
			} catch (IOException e) {
				break;
			}
		}
	}
}
