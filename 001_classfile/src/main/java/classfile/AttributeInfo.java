package classfile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** The base class for AttributeInfo structures.  Subclasses
  * model the attribute types that need more than raw bytes. */

public class AttributeInfo {
  
  /** Index into the constant pool corresponding to one Utf8
    * structure, producing a name of the structure.
    */

  protected short nameIndex;
  
  /** length of the info data, sort of redundant, since its
    * easy to just read the buffer.
    */
  
  protected int length;
   
  /** raw bytes of the data contained in the info field.
    */

  protected byte
    info[];
    
  /** find out the name index of this object
    */
  
  public final short getNameIndex(){
    return nameIndex;
  }
  
  /** get the info length.
    */
  
  public int getLength(){
    return length;
  }
  
  /** find out what information is stored in the info section
    * of an AttributeInfo structure.
    */
  
  public final byte[] getInfo(){
    return info;
  }
  
  /** backpointer to the constant pool associated with this
    * AttributeInfo object's nameIndex.
    */
  
  protected ConstantPool
    constantPool;
    
  public final ConstantPool getConstantPool(){ 
    return constantPool; 
  }
  
  /** Constructor, called by the AttributeList constructor.
    */
  
  public AttributeInfo(
    ClassDataInput in,
    short nameIndex,
    ConstantPool cp
  ) throws IOException, ClassFormatError {
    constantPool=cp;
    this.nameIndex=nameIndex;
    length=in.readInt();
    readInfo(in);
  }
  
  /** Overloader for reading info data from the classdata stream.
    */
  
  public void readInfo(ClassDataInput in) 
    throws IOException, ClassFormatError {
    if (length<0)
      throw new ClassFormatError(
        "Invalid attribute length: "+length
      );
    int chunkSize=Math.min(length,8192);
    ByteArrayOutputStream buffer=new ByteArrayOutputStream(chunkSize);
    byte chunk[]=new byte[chunkSize];
    int remaining=length;
    while(remaining>0) {
      int n=Math.min(remaining,chunk.length);
      in.readFully(chunk,0,n);
      buffer.write(chunk,0,n);
      remaining-=n;
    }
    info=buffer.toByteArray();
  }
  
  /** Overloader for writing the attribute structure to a 
    * data output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    out.writeIndex(nameIndex);
    out.writeInt(getLength());
    writeInfo(out);
  }
  
  /** Overloader hook called by the writeTo method.
    */

  public void writeInfo(ClassDataOutput out) 
    throws IOException {
    out.write(info);
  }
}
