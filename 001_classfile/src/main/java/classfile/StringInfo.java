package classfile;

import java.io.IOException;

/** Objects of this class represent String Constants.
  */

public class StringInfo 
extends ConstantInfo
implements ClassConstants {
  
  /** specifies a Utf8Info object holding the
    * actual string value.
    */
  public short stringIndex;
   
  /** Constructor, called by ConstantPool.
    */
  
  StringInfo (ClassDataInput in,ConstantPool cp,int i) 
  throws IOException {
    super(in,cp,i);
    stringIndex=in.readIndex();
  } 
  
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException { 
    out.writeIndex(stringIndex);
  }
    
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){
    return CONSTANT_String;
  }
}
