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

    int timeout = 0;

    // forward the original request to the server and echo it to stdout
    int n;
    try {
      serverOut.println(getRequest());
      if (clientIn.available() > 0) {

        n = clientIn.read(buf);
        serverOut.write(buf, 0, n);
        System.out.println(getRequest());
        System.out.write(buf, 0, n);
        System.out.flush();
      }
    } catch (IOException e) {
      cleanup();
    }

    timeout = 0;
    int navailable = 0;
    try {
      while (true) {
        try {
          Thread.sleep(100);
        } catch (Exception e) {
        }

        if ((navailable = serverIn.available()) > 0) {
          n = serverIn.read(buf);
          clientOut.write(buf, 0, n);
          clientOut.flush();
          timeout = 0;

          System.out.write(buf, 0, n);
          System.out.flush();
          if (n < 0)
            cleanup();
        }

        // give up after several idle polls in a row
        if ((navailable == 0) && ++timeout > 5)
          cleanup();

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
