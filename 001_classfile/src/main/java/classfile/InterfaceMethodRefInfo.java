package classfile;

import java.io.IOException;

/** Objects of this class specify a interface method somewhere in
  * the constant pool. 
  */

public class InterfaceMethodRefInfo 
extends MemberRefInfo {
  
  /** Constructor, called by ConstantPool.
    */
  
  public InterfaceMethodRefInfo(ClassDataInput in,ConstantPool cp,int i) throws IOException {
    super(in,cp,i);
  }
  
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){ return CONSTANT_InterfaceMethodref; }
}
