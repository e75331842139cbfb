package classfile;

import java.io.IOException;

/** Objects of this class represent FloatInfo values.
  */

public class FloatInfo 
extends ConstantInfo 
implements ClassConstants {
  
  /** This float just reads the bytes from the data stream
    * directly, converting them to a float.
    */
  
  public float value;
  
  /** Constructor, called by ConstantPool.
    */
    
  FloatInfo (ClassDataInput in,ConstantPool cp,int i) 
    throws IOException { 
    super(in,cp,i);
    value=in.readFloat();
  }
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    out.writeFloat(value);
  }
    
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag() {
    return CONSTANT_Float; 
  }
}
