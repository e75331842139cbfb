package classfile;

import java.io.IOException;

/** Objects of this class represent Unicode String Constants.
  * These are mostly just wrappers around byte arrays.
  */

public class UnicodeInfo 
extends ConstantInfo
implements ClassConstants {
  
  /** this attribute is just a raw byte array.
    */
  
  public byte[] bytes;
    
  /** Constructor, called by ConstantPool. */
    
  UnicodeInfo (ClassDataInput in,ConstantPool cp,int i) 
  throws IOException {
    super(in,cp,i);
    bytes=new byte[in.readShort()];
    in.readFully(bytes);
  }
  
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    out.writeShort(bytes.length);
    out.write(bytes);
  }
    
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){
    return CONSTANT_Unicode;
  }
}
