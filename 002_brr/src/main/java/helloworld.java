public class helloworld
{
  // declare and initialize some variables.
  // Here we look how variables can have different scope
  // and accessibility.

  public String field1 = "This is field1";    // Public access
  protected String field2 = "This is field2"; // protected access
  private String field3 = "This is field3";   // private access
  String field4 = "This is field4";           // default access

  // The main entry point to an application
  public static void main( String args[] )
  {
    // create a local instance of the class
    helloworld hello;
    hello = new helloworld();

    // standard output stream print

    System.out.println( "Hullo!" );

    hello.method1();

    hello.method2();

    hello.method3();

    hello.method4();

    // print out the fields

    System.out.println( hello.field1 );
    System.out.println( hello.field2 );
    System.out.println( hello.field3 );
    System.out.println( hello.field4 );
  }
  // Let's take a look at methods.  This is an example
  // of a public method.

  // This is a public method
  public void method1()
  {
    System.out.println( "I am in method1" );
  }


  // This is a protected method
  protected void method2()
  {
    System.out.println( "I am in method2" );
  }


  // This is a private method
  private void method3()
  {
    System.out.println( "I am in method1" );
  }


  // This method has default (package) access
  void method4()
  {
    System.out.println( "I am in method4" );
  }
}
