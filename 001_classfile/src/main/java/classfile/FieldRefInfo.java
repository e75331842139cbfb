package classfile;

import java.io.IOException;

/** Objects of this class specify a field somewhere in
  * the constant pool. 
  */

public class FieldRefInfo
extends MemberRefInfo {
  
  /** Constructor, called by ConstantPool.
    */
  
  public FieldRefInfo(ClassDataInput in,ConstantPool cp,int i) throws IOException {
    super(in,cp,i);
  }
  
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){ return CONSTANT_Fieldref; }
}
