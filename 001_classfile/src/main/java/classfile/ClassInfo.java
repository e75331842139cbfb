package classfile;

import java.io.IOException;

/** Objects of this class represent class entries in the
  * constant pool.
  */

public class ClassInfo 
extends ConstantInfo
implements ClassConstants {
  
  /** Index into ConstantPool specifying one of the
    * Utf8Info entries in the table, holding the class name.
    */
  
  public short nameIndex;
  
  /** Constructor, called by ConstantPool.
    */
    
  ClassInfo (ClassDataInput in,ConstantPool cp,int i) 
  throws IOException {
    super(in,cp,i);
    nameIndex=in.readIndex();
  }
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    out.writeIndex(nameIndex);
  }
    
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){
    return CONSTANT_Class;
  }
}
