package classfile;

import java.io.IOException;

/** Objects of this class represent method or field
  * structures in a classfile.
  */

public class MemberInfo implements ClassConstants {
  
  /** Access flags of the member
    */
  
  public short
    accessFlags;
   
  /** Indices into the constant table providing name and descriptor
    */

  public short 
    nameIndex, descriptorIndex;
  
  /** attributes
    */
  
  protected AttributeList
    attributes;
  
  /** constant pool associated with the descriptorIndex and
    * nameIndex.
    */
  
  protected ConstantPool
    constantPool;
  
  /** accessors
    */
  
  public final AttributeList getAttributes() { return attributes; }
  public final ConstantPool getConstantPool() { return constantPool; }
  
  /** Constructor, called by MemberInfoList for each field
    * or method.
    */

  
  MemberInfo(ClassDataInput in,ConstantPool cp) 
    throws IOException, ClassFormatError {
    constantPool=cp;
    accessFlags=in.readAccessFlags();
    nameIndex=in.readIndex();
    descriptorIndex=in.readIndex();
    attributes=constantPool.classFile.readAttributes(in);
  }
  
  /** Overloader for writing the classfile structure to a 
    * data output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    out.writeAccessFlags(accessFlags);
    out.writeIndex(nameIndex);
    out.writeIndex(descriptorIndex);
    attributes.writeTo(out);
  }
}
