package brr.net.examples;

import brr.net.ProtocolHandler;

/**
 * just passed to the protocol so it can answer that the request is unavailable
 */

class FoodHandler extends ProtocolHandler
{
  public void run()
  {
    getPrintStream().println (getRequest() + " currently unavailable");
  }
}
