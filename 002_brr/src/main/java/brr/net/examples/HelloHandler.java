package brr.net.examples;

import brr.net.ProtocolHandler;

/**
 * just passed to the protocol so it can send a greeting back
 */

class HelloHandler extends ProtocolHandler
{
  public void run()
  {
    getPrintStream().println ("Hello to you too\n");
  }
}
