package classfile;

import java.io.IOException;

/** Objects of this class represent dynamically computed
  * constants, made by a bootstrap method.
  */

public class DynamicInfo 
extends ConstantInfo
implements ClassConstants {
  
  /** index into the BootstrapMethods attribute, and of the
    * NameAndTypeInfo entry giving name and type.
    */
  public short bootstrapMethodIndex, nameAndTypeIndex;
   
  /** Constructor, called by ConstantPool.
    */
  
  DynamicInfo (ClassDataInput in,ConstantPool cp,int i) 
  throws IOException {
    super(in,cp,i);
    bootstrapMethodIndex=in.readIndex();
    nameAndTypeIndex=in.readIndex();
  } 
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException { 
    out.writeIndex(bootstrapMethodIndex);
    out.writeIndex(nameAndTypeIndex);
  }
    
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){
    return 17;
  }
}
