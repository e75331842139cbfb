package classfile;

import java.io.IOException;

/** Objects of this class represent IntegerInfo values.
  */

public class IntegerInfo 
extends ConstantInfo
implements ClassConstants {
  
  /** This integer just reads the bytes from the data stream
    * directly, converting them to an integer.
    */
  
  public int value;
  
  /** Constructor, called by ConstantPool.
    */
    
  IntegerInfo (ClassDataInput in,ConstantPool cp,int i) 
    throws IOException {
    super(in,cp,i);
    value=in.readInt();
  }
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException { 
    out.writeInt(value);
  }
    
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){
    return CONSTANT_Integer;
  }
}
