package classfile;

import java.io.IOException;
import java.util.Vector;

/** This class is used as a container for either method or
  * field MemberInfo objects, and facilitates the instantiation
  * of these from a ClassDataInput.
  */

public class MemberInfoList 
  extends Vector implements ClassConstants {
    
  /** reference to the associated constant pool
    */
  
  protected ConstantPool 
    constantPool;
    
  /** public accessors
    */
  
  public final ConstantPool getConstantPool() { 
    return constantPool; 
  }
  
  /** Constructor, called by ClassFile constructor.
    */
  
  public MemberInfoList(ClassDataInput in, ConstantPool cp) 
    throws ClassFormatError, IOException {
    constantPool=cp;
    int count=in.readShort();
    elementData=new Object[count];
    capacityIncrement=2;
    elementCount=0;
    for(int i=0; i<count; i++) 
      addElement(new MemberInfo(in,cp));
  }
  
  /** This returns the MemberInfo that is a member of this
    * MemberInfoList
    */
  
  public final MemberInfo getMember(int index) {
    return (MemberInfo) elementAt(index);
  }
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    int count=size();
    out.writeShort(count);
    for(int i=0; i<count; i++)
      ((MemberInfo) elementAt(i)).writeTo(out);
  }
}
