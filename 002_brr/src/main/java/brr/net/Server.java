package brr.net;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A server that listens on a port and gives every connection its own
 * Protocol, with a copy of each handler registered under its request type.
 */

public class Server extends Thread
{
  ServerSocket serverSocket;
  ProtocolHandler [] handlers;
  String [] requestTypes;



  public Server (int port, ProtocolHandler [] handlers, String [] requestTypes)
    throws IOException
  {
    serverSocket = new ServerSocket (port);
    this.handlers = handlers;
    this.requestTypes = requestTypes;
  }




  /**
   * accepts connections for ever and starts a Protocol for each one
   */



  public void run()
  {
    try {
      for (;;)
	{
	  Socket socket = serverSocket.accept();
	  Protocol protocol = new Protocol (socket.getInputStream(),
					    socket.getOutputStream());
	  for (int i = 0; i<handlers.length; i++)
	    protocol.setProtocolHandler
	      ((ProtocolHandler)handlers[i].clone(), requestTypes[i]);
	  protocol.setTimeOut (500);
	  protocol.start();
	}
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
