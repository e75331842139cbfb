package classfile;

import java.io.IOException;

/** Objects of this class represent DoubleInfo values.
  */

public class DoubleInfo 
extends ConstantInfo
implements ClassConstants {
  
  /** This double just reads the bytes from the data stream
    * directly, converting them to a double.
    */
  
  public double value;
    
  /** Constructor, called by ConstantPool.
    */    
  
  DoubleInfo (ClassDataInput in,ConstantPool cp,int i) 
  throws IOException {
    super(in,cp,i);
    value=in.readDouble();
  }
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    out.writeDouble(value);
  }
    
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag() {
    return CONSTANT_Double;
  }
}
