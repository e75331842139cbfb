package brr.net.examples;

import brr.net.Protocol;

/**
 * simple example of how to use the brr.net.Protocol and brr.net.ProtocolHandler
 * classes
 */

public class ProtocolExample
{
  String [] protocolStrings = {"EGGS", "BREAD", "MILK"};
  
  
  public ProtocolExample()
  {
    Protocol lo = new Protocol (System.in, System.out);
    lo.setProtocolHandler (new HelloHandler(), "HELLO");
    lo.setProtocolHandler (new FoodHandler(), protocolStrings);
    lo.start();
  }
  
  

  static public void main (String [] arg)
  { 
    new ProtocolExample();
  }
}
