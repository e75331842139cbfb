package classfile;

import java.io.IOException;

/** Objects of this class represent module entries in the
  * constant pool.
  */

public class ModuleInfo 
extends ConstantInfo
implements ClassConstants {
  
  /** specifies a Utf8Info object holding the module name.
    */
  public short nameIndex;
   
  /** Constructor, called by ConstantPool.
    */
  
  ModuleInfo (ClassDataInput in,ConstantPool cp,int i) 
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
    return 19;
  }
}
