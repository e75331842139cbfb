package classfile;

import java.io.IOException;

/** This class models the Java Virtual Machine representation of
  * user classes.  The primary purpose of this class is to load 
  * a class of this representation from a binary stream of data
  * and to write it back out.
  * 
  * The constant pool entries are modelled by the separate
  * ConstantInfo hierarchy.
  */


public class ClassFile implements ClassConstants {
  
  /** Magic number read from the class file; checked by
    * isValidMagic.
    */
  
  public int 
    magic;
  
  /** recorded version of compiling utility  
    */
  
  public short 
    majorVersion,
    minorVersion;
    
  /** Access flags of the class
    */
  
  public short
    accessFlags;
   
  /** Indices into the constant table corresponding to this
    * class, and its superclass
    */

  public short 
    thisClassIndex, 
    superClassIndex;
  
  /** cached copy of the name of this class.
    */
  
  protected String className;

  /** four tables: constant pool, interfaces, fields, methods
    */
  
  protected ConstantPool 
    constantPool;
    
  protected InterfaceIndexTable 
    interfaces;
  
  /** These vectors hold the field and method MemberInfo objects
    * respectively. 
    */
  
  protected MemberInfoList 
    fields, methods;
  
  /** attributes
    */
  
  protected AttributeList 
    attributes;
  
  /** Accessor functions 
    */
  
  public final AttributeList getAttributes() { return attributes; }
  public final MemberInfoList getMethods() { return methods; }
  public final MemberInfoList getFields() { return fields; }
  public final InterfaceIndexTable getInterfaces() { return interfaces; }
  public final ConstantPool getConstantPool() { return constantPool; }
  public final String getClassName() { return className; }
  
  public ConstantPool readConstantPool (ClassDataInput in)
    throws IOException {
    return new ConstantPool(in,this);
  }
  
  public InterfaceIndexTable readInterfaces (ClassDataInput in)
    throws IOException {
    return new InterfaceIndexTable(in,constantPool);
  }
  
  public MemberInfoList readMembers (ClassDataInput in)
    throws IOException {
    return new MemberInfoList(in,constantPool);
  }
  
  public AttributeList readAttributes (ClassDataInput in)
    throws IOException {
    return new AttributeList(in,constantPool);
  }

  /** Constructor, builds a ClassFile object from an implementation
    * of ClassDataInput.  
    */
  
  public ClassFile() {}

  public ClassFile(ClassDataInput in) 
    throws IOException, ClassFormatError {
    read(in);
  }
  
  /** Function for checking the accuracy of MAGIC.
    * Overriding this is one way to change the classfile reading
    * behavior of this class.
    */
  
  public boolean isValidMagic(int readMagic) {
    if (readMagic!=MAGIC) return false;
    return true;
  }
    
  public void read (ClassDataInput in) 
    throws IOException, ClassFormatError {
    magic=in.readMagic();
    if (!isValidMagic(magic))
      throw new ClassFormatError(
      "Not a java class file (magic number mismatch)"
    );
    minorVersion=in.readShort();
    majorVersion=in.readShort();
    constantPool=readConstantPool(in);
    accessFlags=in.readAccessFlags();
    thisClassIndex=in.readIndex();
    superClassIndex=in.readIndex();
    className=constantPool.getClassName(thisClassIndex);
    interfaces=readInterfaces(in);
    fields=readMembers(in);
    methods=readMembers(in);
    attributes=readAttributes(in);
  }
  
  
  /** Overloader for writing the classfile structure to a 
    * data output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    out.writeMagic(magic);
    out.writeShort(minorVersion);
    out.writeShort(majorVersion);
    constantPool.writeTo(out);
    out.writeAccessFlags(accessFlags);
    out.writeIndex(thisClassIndex);
    out.writeIndex(superClassIndex);
    interfaces.writeTo(out);
    fields.writeTo(out);
    methods.writeTo(out);
    attributes.writeTo(out);
  }
}
