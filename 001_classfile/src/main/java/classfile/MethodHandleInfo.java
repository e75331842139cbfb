package classfile;

import java.io.IOException;

/** Objects of this class represent method handle constants.
  */

public class MethodHandleInfo 
extends ConstantInfo
implements ClassConstants {
  
  /** the kind of the handle, and the index of the field or
    * method reference it handles.
    */
  public byte referenceKind;
  public short referenceIndex;
   
  /** Constructor, called by ConstantPool.
    */
  
  MethodHandleInfo (ClassDataInput in,ConstantPool cp,int i) 
  throws IOException {
    super(in,cp,i);
    referenceKind=in.readByte();
    referenceIndex=in.readIndex();
  } 
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException { 
    out.writeByte(referenceKind);
    out.writeIndex(referenceIndex);
  }
    
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){
    return 15;
  }
}
