package classfile;

import java.io.IOException;

/** Objects of this class represent method type constants.
  */

public class MethodTypeInfo 
extends ConstantInfo
implements ClassConstants {
  
  /** specifies a Utf8Info object holding the method
    * descriptor.
    */
  public short descriptorIndex;
   
  /** Constructor, called by ConstantPool.
    */
  
  MethodTypeInfo (ClassDataInput in,ConstantPool cp,int i) 
  throws IOException {
    super(in,cp,i);
    descriptorIndex=in.readIndex();
  } 
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException { 
    out.writeIndex(descriptorIndex);
  }
    
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){
    return 16;
  }
}
