package classfile;

import java.io.IOException;
import java.util.Vector;

/** Objects of this class typically represent the constant
  * pool of a classfile.  Contains nothing but ConstantInfo
  * objects and null placeholders.
  */

public class ConstantPool
  extends Vector 
  implements ClassConstants {
  
  protected ClassFile classFile;
  
  /** Returns a reference to the ClassFile object with which
    * this ConstantPool is associated.
    */
  public final ClassFile getClassFile(){ return classFile; }
  
  /** Used internally to read one constant pool entry with the
    * given tag.  Returns the number of extra slots the entry
    * takes up.
    */
    
  public int readEntry(ClassDataInput in,byte tag) 
    throws IOException, ClassFormatError {
    int skip=0;
    switch (tag) {
      case CONSTANT_Utf8:
        addEntry(new Utf8Info(in,this,size()));
        break;
      case CONSTANT_Unicode:
        addEntry(new UnicodeInfo(in,this,size()));
        break;
      case CONSTANT_Integer:
        addEntry(new IntegerInfo(in,this,size()));
        break;
      case CONSTANT_Float:
        addEntry(new FloatInfo(in,this,size())); 
        break;    
      case CONSTANT_Long:
        addEntry(new LongInfo(in,this,size()));
        addElement(null); // allows for double wide
        skip++;
        break;
      case CONSTANT_Double:
        addEntry(new DoubleInfo(in,this,size())); 
        addElement(null); // allows for double wide
        skip++;
        break;
      case CONSTANT_Class:
        addEntry(new ClassInfo(in,this,size())); 
        break;
      case CONSTANT_String:
        addEntry(new StringInfo(in,this,size())); 
        break;
      case CONSTANT_Fieldref:
        addEntry(new FieldRefInfo(in,this,size())); 
        break;
      case CONSTANT_Methodref:
        addEntry(new MethodRefInfo(in,this,size())); 
        break;
      case CONSTANT_InterfaceMethodref:
        addEntry(new InterfaceMethodRefInfo(in,this,size())); 
        break;
      case CONSTANT_NameAndType:
        addEntry(new NameAndTypeInfo(in,this,size())); 
        break;
      case 15: // MethodHandle
        addEntry(new MethodHandleInfo(in,this,size()));
        break;
      case 16: // MethodType
        addEntry(new MethodTypeInfo(in,this,size()));
        break;
      case 17: // Dynamic
        addEntry(new DynamicInfo(in,this,size()));
        break;
      case 18: // InvokeDynamic
        addEntry(new InvokeDynamicInfo(in,this,size()));
        break;
      case 19: // Module
        addEntry(new ModuleInfo(in,this,size()));
        break;
      case 20: // Package
        addEntry(new PackageInfo(in,this,size()));
        break;
      default:
        throw new ClassFormatError(
          "Invalid constant pool type: "+tag
        );
    }
    return skip;
  }
  
  
  /** Reads the entry count and all entries of the constant pool.
    */
  
  public void readEntries(ClassDataInput in)
    throws ClassFormatError, IOException {
    int count=in.readShort();
    ensureCapacity(count);
    addElement(null);
    int skip=0;
    int i=1;
    while(i<count) {
      skip=readEntry(in,in.readByte());
      i+=1+skip;
    }
  }
  
  /** Object constructor - typically called by the ClassFile
    * class constructor.
    */

    
  public ConstantPool(ClassDataInput in,ClassFile cf) 
    throws ClassFormatError, IOException {
    super(128,64);
    classFile=cf;
    readEntries(in);
  }

  public ConstantPool(ClassFile cf,int initial,int increment) {
    super(initial,increment);
    classFile=cf;
    addElement(null);
  }

  public ConstantPool(ClassFile cf,int initial) {
    this(cf,initial,64);
  }

  public ConstantPool(ClassFile cf) {
    this(cf,128,64);
  }
  
  /** Add a ConstantPoolInfo object to the constant pool. 
    */
      
  public void addEntry(ConstantInfo cpe){
    addElement(cpe);
  }

  /** Fetch a ConstantInfo object from the constant pool.
    */
  
  public ConstantInfo getEntry(int index)
    throws ArrayIndexOutOfBoundsException {
    if (index==0) 
      throw new ArrayIndexOutOfBoundsException(0);
    return (ConstantInfo) elementAt(index);
  }
  
  /** Insert a ConstantPoolInfo object at the given index.
    * Note that the array indices of any subsequent
    * elements will be effected. This is dangerous 
    * because of double wide entries.
    */
  
  public void insertEntry(ConstantInfo cpe,int index){
    insertElementAt(cpe, index);
  }
  
  
  /** Overloader for writing the constant pool to a data output
    * stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException { 
    int count=size();
    out.writeShort(count);
    for(int i=1; i<count; i++){
      ConstantInfo entry=getEntry(i);
      if (entry!=null) {
        writeEntry(out,entry,i);
      }
    }
  }
  
  /** Method for finely controling the serialization of
    * individual constant pool entries.  This one just writes
    * out a byte whose value is the tag of the entry, and then
    * calls the entry's writeTo method.
    */
  
  public void writeEntry(
    ClassDataOutput out, ConstantInfo entry, int i 
  ) throws IOException {
    out.writeByte(entry.getTag());
    entry.writeTo(out);
  }
  
  /** Convenience method to get right at the string a Utf8Info
    * object holds.
    */
    
  public final String getUtf8(int entry){
    return ((Utf8Info) elementAt(entry)).value;    
  }
  
  /** convenience method to get the class name of a ClassInfo
    * object held in a ConstantPool.
    */
  
  public final String getClassName(int entry) {
    return ((Utf8Info)
      elementAt(((ClassInfo) elementAt(entry)).nameIndex)
    ).value;
  }
   
  /** convenience method to get the string value of a StringInfo
    * object held in a ConstantPool.
    */
  
  public final String getStringValue(int entry) {
    return ((Utf8Info) 
      elementAt(((StringInfo) elementAt(entry)).stringIndex)
    ).value;
  }
  
  /** convenience method to get the class name of a member
    * reference.
    */
  
  public final String getMemberClassName(int memberRef) {
    return ((Utf8Info)
      elementAt(
        ((ClassInfo) elementAt(
          ((MemberRefInfo) elementAt(memberRef)).classIndex
        )).nameIndex
      )
    ).value;
  }
  
   
  /** convenience method to get the name of a member
    * reference.
    */
  
  public final String getMemberName(int memberRef) {
    return ((Utf8Info)
      elementAt(
        ((NameAndTypeInfo) elementAt(
          ((MemberRefInfo) elementAt(memberRef)).nameAndTypeIndex
        )).nameIndex
      )
    ).value;
  }
  
  /** convenience method to get the class descriptor of a 
    * member reference.
    */
  
  public final String getMemberDescriptor(int memberRef) {
    return ((Utf8Info)
      elementAt(
        ((NameAndTypeInfo) elementAt(
          ((MemberRefInfo) elementAt(memberRef)).nameAndTypeIndex
        )).descriptorIndex
      )
    ).value;
  }
}
