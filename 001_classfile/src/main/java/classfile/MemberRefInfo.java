package classfile;

import java.io.IOException;

/** Abstract superclass for ConstantInfo classes that reference 
  * other fields or methods.
  */
public abstract class MemberRefInfo
  extends ConstantInfo
  implements ClassConstants {

  /** Index into ClassTable specifying the class in which a
    * given field or method is located
    */
  public short classIndex;
    
  /** Index into NameAndTypeTable specifying the name and
    * type of a given field or method
    */
  public short nameAndTypeIndex;

  public MemberRefInfo(ClassDataInput in,ConstantPool cp,int i)
    throws IOException {
    super(in,cp,i);
    classIndex=in.readIndex();
    nameAndTypeIndex=in.readIndex();
  }
  
  public void writeTo(ClassDataOutput out) throws IOException { 
    out.writeIndex(classIndex);
    out.writeIndex(nameAndTypeIndex);
  }
  
  public abstract int getTag();

}
