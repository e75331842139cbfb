package brr.net.examples;

import brr.net.Protocol;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * One of the most annoying examples I've ever written. 
 * Its a simple example of how to use a single handler for the get request
 * via the brr.net.Protocol and brr.net.ProtocolHandler classes.
 * One will need to quip up a different instance of the localhost, or
 * some other method for dynamically instantiating a URL to run this.
 */

public class GetServer
{
  
  public GetServer (Socket socket) throws IOException
  {
    Protocol lo = new Protocol (socket.getInputStream(),
				socket.getOutputStream());
    lo.setProtocolHandler (new GetHandler(), "GET");
    lo.setTimeOut (500);
    lo.start();
  }
  
  

  static public void main (String [] arg) throws IOException
  { 
    ServerSocket ss = new ServerSocket (2000);
    for (;;) new GetServer (ss.accept());
  }
}
