/*
 * Listens on a local TCP port and, for each accepted connection, builds a Protocol over the
 * socket's streams whose default handler is an Audit aimed at one remote host and port, then
 * starts it; Audit relays the traffic both ways and echoes it to standard output.
 */
import brr.net.Protocol;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

public class Auditor {
  public Auditor(Socket s, String remotehost, int port) throws IOException {
    Protocol tcp = new Protocol(s.getInputStream(),s.getOutputStream());
    tcp.setDefaultProtocolHandler(new Audit(remotehost,port));
    tcp.setTimeOut(500);
    tcp.start();
  } // Auditor

  public static void main(String args[]) throws IOException, SocketException {

    String remotehost = "audit-target.example";
    int port = 80;
    int localport = 9000;
    if (args.length > 0)
       remotehost = args[0];
    if (args.length > 1)
       port = Integer.parseInt(args[1]);
    if (args.length > 2)
       localport = Integer.parseInt(args[2]);
    ServerSocket ss = new ServerSocket(localport);

    while (true)
      new Auditor(ss.accept(), remotehost, port);
  } // main

} // class Auditor
