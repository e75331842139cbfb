package classfile;

import java.io.IOException;

/** Objects of this class represent the call sites of
  * invokedynamic instructions.
  */

public class InvokeDynamicInfo
extends DynamicInfo {
  
  /** Constructor, called by ConstantPool.
    */
  
  InvokeDynamicInfo(ClassDataInput in,ConstantPool cp,int i) throws IOException {
    super(in,cp,i);
  }
  
  /** Returns the tag identifying this class of structure.
    */
  
  public int getTag(){ return 18; }
}
