/*
 * Starts a Server listening on port 2000, handing it a GetHandler together with the GET request
 * type as matching arrays.
 */
package brr.net.examples;

import brr.net.ProtocolHandler;
import brr.net.Server;

import java.io.IOException;

/**
 * simple template of how to use the brr.net.Server
 */

public class ServerExample
{ 
  static public void main (String [] arg) throws IOException
  { 
    ProtocolHandler [] handlers = new ProtocolHandler []
      {new GetHandler ()};
    String [] requestTypes = new String [] {"GET"};
    new Server (2000, handlers, requestTypes).start();
  }
}
