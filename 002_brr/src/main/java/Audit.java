import brr.net.ProtocolHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.Socket;

class Audit extends ProtocolHandler {

  int BUFSIZE = 32768;
  byte buf[] = new byte[BUFSIZE];

  Socket s;

  PrintStream clientOut;
  InputStream clientIn;
  InputStream  serverIn;
  PrintStream  serverOut;

  String remotehost;
  int port;

  public Audit(String remotehost, int port) {
    this.remotehost = remotehost;
    this.port = port;
  } // Audit

  public void run() {
    try {
      clientIn = getInputStream();
      clientOut = new PrintStream(getOutputStream());
      s = new Socket(remotehost, port);
      serverIn = s.getInputStream();
      serverOut = new PrintStream(s.getOutputStream());
    } catch (Exception e) {
      System.out.println("Err getting socket or something");
      return;
    }

    // forward the original request to the server and echo it to stdout,
    // then the rest of what the client sends, as it arrives
    serverOut.println(getRequest());
    System.out.println(getRequest());
    new Thread() {
      public void run() {
        byte request[] = new byte[BUFSIZE];
        int n;
        try {
          while ((n = clientIn.read(request)) >= 0) {
            serverOut.write(request, 0, n);
            System.out.write(request, 0, n);
            System.out.flush();
          }
        } catch (IOException e) {
        }
      }
    }.start();

    // pass the answer back until the server closes the connection
    int n;
    try {
      while (true) {
        n = serverIn.read(buf);
        if (n < 0)
          cleanup();
        clientOut.write(buf, 0, n);
        clientOut.flush();

        System.out.write(buf, 0, n);
        System.out.flush();
      }
    } catch (Exception e) {
      cleanup();
    }

  } // Thread.run

  private void cleanup() {
    System.out.flush();
    try {
      s.close();
    } catch (IOException e) {
    }

    stop();
  } // cleanup

} // class Audit
