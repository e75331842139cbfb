package classfile;

import java.io.IOException;

/** Objects of this class specify a method somewhere in
  * the constant pool. 
  */

public class MethodRefInfo
extends MemberRefInfo {
  
  /** Constructor, called by ConstantPool.
    */
  
  public MethodRefInfo(ClassDataInput in,ConstantPool cp,int i) throws IOException {
    super(in,cp,i);
  }
  
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){ return CONSTANT_Methodref; }
}
