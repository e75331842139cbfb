package classfile;

import java.io.IOException;

/** Objects of this class represent name and type constants,
  * pairing a member name with its descriptor.
  */

public class NameAndTypeInfo 
extends ConstantInfo
implements ClassConstants { 
     
  
  /** indices of the Utf8Info entries holding the name and
    * the descriptor.
    */
  
  public short nameIndex, descriptorIndex;
  
  /** This just merely sets the fields of the object.
    */
  
  public NameAndTypeInfo(
    short nameIndex,
    short descriptorIndex,
    ConstantPool cp,
    int i
  ){
    super(cp,i);
    this.nameIndex=nameIndex;
    this.descriptorIndex=descriptorIndex;
  }
  
  /** Constructor, called by ConstantPool.
    */
    
  NameAndTypeInfo (ClassDataInput in,ConstantPool cp,int i) 
  throws IOException {
    super(in,cp,i);
    nameIndex=in.readIndex();
    descriptorIndex=in.readIndex();
  }
  
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    out.writeIndex(nameIndex);
    out.writeIndex(descriptorIndex);
  }
    
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){
    return CONSTANT_NameAndType;
  }
}
